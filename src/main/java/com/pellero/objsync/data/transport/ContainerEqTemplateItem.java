/*
 * Adds a container description and a child template name to a container equipment template. Both
 * are filled from a JDBC ResultSet, either by column name or through a column map, or copied from
 * another item. Each extra field is read after the base class fills its own fields. A read that
 * throws SQLException leaves that field as it was.
 */
package com.pellero.objsync.data.transport;

import com.pellero.middle.transport.generated.ContainerEqTemplate;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.xml.bind.annotation.XmlElement;

public class ContainerEqTemplateItem extends ContainerEqTemplate
{
    
    private static final long serialVersionUID = 20090401L;
    
    @XmlElement
    private String CONTAINER_DESCRIPTION;
    
    @XmlElement
    private String CHILD_TEMPLATE_NAME;

    public ContainerEqTemplateItem(ResultSet rs)
    {
        super(rs);
        this.fillFromRs(rs);
    }
    
    public ContainerEqTemplateItem(ContainerEqTemplate theSource)
    {
        super(theSource);
        // A plain ContainerEqTemplate source carries neither field, so in that case both stay
        // null.
        if ( theSource instanceof ContainerEqTemplateItem )
        {
            this.CONTAINER_DESCRIPTION = ((ContainerEqTemplateItem)theSource).CONTAINER_DESCRIPTION;
            this.CHILD_TEMPLATE_NAME = ((ContainerEqTemplateItem)theSource).CHILD_TEMPLATE_NAME;
        }
    }

    public ContainerEqTemplateItem()
    {
        super();
    }

    @Override
    public void fillFromRs(ResultSet rs)
    {
        super.fillFromRs( rs );
        try {
            this.CONTAINER_DESCRIPTION = rs.getString( "CONTAINER_DESCRIPTION" );
        } catch (SQLException e) { }

        super.fillFromRs( rs );
        try {
            this.CHILD_TEMPLATE_NAME = rs.getString( "CHILD_TEMPLATE_NAME" );
        } catch (SQLException e) { }
    }

    @Override
    public void fillFromRs(ResultSet rs, HashMap map)
    {
        super.fillFromRs( rs, map );
        int colNo;
        // a column number of 0 means the column is not mapped
        colNo = mapColNameToId( map, "CONTAINER_DESCRIPTION" );
        try {
            if ( colNo != 0 )
                this.CONTAINER_DESCRIPTION = rs.getString( colNo );
        } catch (SQLException e) { }

        colNo = mapColNameToId( map, "CHILD_TEMPLATE_NAME" );
        try {
            if ( colNo != 0 )
                this.CHILD_TEMPLATE_NAME = rs.getString( colNo );
        } catch (SQLException e) { }
    }

    public String getCONTAINER_DESCRIPTION()
    {
        return CONTAINER_DESCRIPTION;
    }

    public void setCONTAINER_DESCRIPTION(String CONTAINER_DESCRIPTION)
    {
        this.CONTAINER_DESCRIPTION = CONTAINER_DESCRIPTION;
    }

    public String getCHILD_TEMPLATE_NAME()
    {
        return CHILD_TEMPLATE_NAME;
    }

    public void setCHILD_TEMPLATE_NAME(String CHILD_TEMPLATE_NAME)
    {
        this.CHILD_TEMPLATE_NAME = CHILD_TEMPLATE_NAME;
    }

}
