/* Stand-in for the inventory server's API: value bean for a relationship between two paths (fields and accessors the module uses). */
package com.pellero.middle.transport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlTransient;

@XmlAccessorType(XmlAccessType.FIELD)
public class PathRelationshipItem extends TransportObject {

    private static final long serialVersionUID = 1L;

    public static final String table_name = "PATHREL_VIEW";
    public static final String[] keyNames = { "PATH_INST_ID1", "PATH_INST_ID2" };

    public int PATH_INST_ID1;
    @XmlTransient
    public boolean dirtyPATH_INST_ID1;
    public int PATH_INST_ID2;
    @XmlTransient
    public boolean dirtyPATH_INST_ID2;
    public String PATH1NAME;
    @XmlTransient
    public boolean dirtyPATH1NAME;
    public int PATH1REVISION;
    @XmlTransient
    public boolean dirtyPATH1REVISION;
    public String PATH2NAME;
    @XmlTransient
    public boolean dirtyPATH2NAME;
    public int PATH2REVISION;
    @XmlTransient
    public boolean dirtyPATH2REVISION;
    public String REL_TYPE;
    @XmlTransient
    public boolean dirtyREL_TYPE;

    public PathRelationshipItem() {
    }

    public PathRelationshipItem(PathRelationshipItem source) {
        this.PATH_INST_ID1 = source.PATH_INST_ID1;
        this.dirtyPATH_INST_ID1 = source.dirtyPATH_INST_ID1;
        this.PATH_INST_ID2 = source.PATH_INST_ID2;
        this.dirtyPATH_INST_ID2 = source.dirtyPATH_INST_ID2;
        this.PATH1NAME = source.PATH1NAME;
        this.dirtyPATH1NAME = source.dirtyPATH1NAME;
        this.PATH1REVISION = source.PATH1REVISION;
        this.dirtyPATH1REVISION = source.dirtyPATH1REVISION;
        this.PATH2NAME = source.PATH2NAME;
        this.dirtyPATH2NAME = source.dirtyPATH2NAME;
        this.PATH2REVISION = source.PATH2REVISION;
        this.dirtyPATH2REVISION = source.dirtyPATH2REVISION;
        this.REL_TYPE = source.REL_TYPE;
        this.dirtyREL_TYPE = source.dirtyREL_TYPE;
    }

    public String getTableName() {
        return table_name;
    }

    public String[] getPrimaryKeys() {
        return keyNames;
    }

    public int getObjectType() {
        return 203;
    }

    public int getPATH_INST_ID1() {
        return PATH_INST_ID1;
    }

    public String getPATH1NAME() {
        return PATH1NAME;
    }

    public int getPATH1REVISION() {
        return PATH1REVISION;
    }

    public String getPATH2NAME() {
        return PATH2NAME;
    }

    public int getPATH2REVISION() {
        return PATH2REVISION;
    }
}
