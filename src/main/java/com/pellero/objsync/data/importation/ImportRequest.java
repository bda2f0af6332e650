/*
 * Describes one zipped import set to be imported, built either from a zip file on disk or from a
 * database row. setFile takes the set's name and directory from the file path and reads the
 * database revision pair from a properties entry inside the archive. fillFromRs instead reads an
 * id, name and revision pair from the first four result set columns. Callers set the validate-only
 * flag and the default domain name separately.
 */
package com.pellero.objsync.data.importation;

import com.pellero.middle.transport.FillableObject;
import com.pellero.objsync.exceptions.ObjSyncException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** Class that models an import request for a zipped import set */
@SuppressWarnings("unused")
public final class ImportRequest implements Serializable, FillableObject {
	private static final long serialVersionUID = 20090409L;
	
	private int instId;
	private String importSetName;
	private String importSetPath;
	private String dbRevMajor;
	private String dbRevMinor;
	private String defaultDomainName;
	private boolean validateOnly ;
	
	/**
	 * Only this constructor presets the default domain name; the file-based constructor leaves it
	 * null until setDefaultDomainName is called.
	 */
	public ImportRequest() {
		this.defaultDomainName = "xcom_domain" ;
	}
	
	/**
	 * The directory and file name are joined with File(parent, child) and passed to setFile, so an
	 * unreadable or non-zip file makes construction fail with an IOException.
	 */
	public ImportRequest(String importRequestPath, String fileName) throws IOException {
		File file = new File(importRequestPath, fileName);
		setFile(file);
	}
	
	/**
	 * Columns are read by position, so the query must select id, set name, major and minor
	 * revision in that order; importSetPath is left unchanged. A SQLException is wrapped in an
	 * ObjSyncException with a fixed code and then in an unchecked RuntimeException, because this
	 * method declares no checked exception.
	 */
	public void fillFromRs(ResultSet rs) {
		try {
			instId = rs.getInt(1);
			importSetName = rs.getString(2);
			dbRevMajor = rs.getString(3);
			dbRevMinor = rs.getString(4);
		} catch (SQLException e) {
			ObjSyncException osException = new ObjSyncException(e, -281380485922783L);
			throw new RuntimeException(osException);
		}
	}
	
	public void setFile(File requestFile) throws IOException {
		importSetName = requestFile.getName();
		importSetPath = requestFile.getParent();
		
		// Name and path are assigned before the archive is opened, so they stay set even if
		// opening fails. The finally block closes the archive whether or not reading the
		// properties succeeds.
		ZipFile zipFile = new ZipFile(requestFile);
		try {
			// db revision info is read from the zip's dru.properties entry, if present
			ZipEntry xngInfoEntry = zipFile.getEntry("dru.properties");
			if (xngInfoEntry != null) {
				InputStream is = zipFile.getInputStream(xngInfoEntry);
				Properties infoProps = new Properties();
				infoProps.load(is);
				is.close();
				
				// A key missing from the properties yields null for that revision.
				dbRevMajor = infoProps.getProperty("db.rev.major");
				dbRevMinor = infoProps.getProperty("db.rev.minor");
			}
		} finally {
			zipFile.close();
		}
	}

	public int getInstId() {
		return instId;
	}
	
	public void setInstId(int instId) {
		this.instId = instId;
	}

	public String getImportSetName() {
		return importSetName;
	}

	public boolean isValidateOnly() {
		return validateOnly;
	}

	public void setValidateOnly(boolean validateOnly) {
		this.validateOnly = validateOnly;
	}
	
	public String getDbRevMajor() {
		return dbRevMajor;
	}

	public String getDbRevMinor() {
		return dbRevMinor;
	}

	public String getImportSetPath() {
		return importSetPath;
	}

	public String getDefaultDomainName() {
		return defaultDomainName;
	}

	public void setDefaultDomainName(String defaultDomainName) {
		this.defaultDomainName = defaultDomainName;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.getClass().getSimpleName()).append('(');
		builder.append("instId=").append(instId).append(", ");
		builder.append("importSetName=").append(importSetName).append(", ");
		builder.append("importSetPath=").append(importSetPath).append(", ");
		builder.append("dbRevMajor=").append(dbRevMajor).append(", ");
		builder.append("dbRevMinor=").append(dbRevMinor).append(", ");
		builder.append("defaultDomainName=").append(defaultDomainName);
		builder.append(')');
		return builder.toString();
	}
}
