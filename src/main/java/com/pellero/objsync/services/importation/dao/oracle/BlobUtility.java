package com.pellero.objsync.services.importation.dao.oracle;

import com.pellero.objsync.exceptions.ExceptionToolBox;
import com.pellero.udc.services.dao.DAOException;
import com.pellero.util.LobHelper;
import com.pellero.util.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * common Oracle blob utility code
 */
public class BlobUtility {
  private static final  LoggerFactory.Logger log =
      LoggerFactory.getLogger(BlobUtility.class);


  private BlobUtility() {
    //not used
  }


  /**
   * Uses Java serialization to store the object in the blob the query selects. Writing starts at
   * position 1, as JDBC blob positions are 1-based; bytes past the new data are not truncated
   * here.
   */
  static void writeObjectToBlob(Connection connection,
                                String blobSelectQuery,
                                Serializable object)
      throws DAOException {

    OutputStream outputStream = null;
    LobHelper lobHelper = new LobHelper(connection);
    lobHelper.setQueryString(blobSelectQuery);
    // write mode
    lobHelper.setMode(1);

    try {
      Blob blob = lobHelper.getBlob();
      outputStream = blob.setBinaryStream(1L);

      // A null stream means nothing is written and no error is raised.
      if (outputStream != null) {
        ObjectOutputStream oos = new ObjectOutputStream(outputStream);

        oos.writeObject(object);
        oos.flush();
      }

    } catch (Exception e) {
      // Every failure, checked or not, leaves as a DAOException.
      throw new DAOException(e);
    } finally {
      if (outputStream != null) {
        try {
          outputStream.flush();
          outputStream.close();
        } catch (IOException e) {
          throw new DAOException(e);
        }
      }
    }
  }

  /**
   * Reads back an object stored by writeObjectToBlob; its class must be loadable here, and the
   * caller casts the result.
   */
  static Object readObjectFromBlob(Connection connection,
                                   String blobSelectQuery)
    throws DAOException {

    InputStream bins = null;
    LobHelper lobHelper = new LobHelper(connection);
    lobHelper.setQueryString(blobSelectQuery);
    // read mode
    lobHelper.setMode(0);

    try {
      Blob blob = lobHelper.getBlob();

      // A null blob means the query gave no usable row; this is logged and raised.
      if (blob == null) {
        String message = "The blob query : " + blobSelectQuery
            + " did not return the correct data";
        log.error(message);

        throw new DAOException(message);
      }

      bins = lobHelper.getInputStream(blob);
      if (bins == null) {
        throw new DAOException("No blob item found");
      }

      ObjectInputStream ois = new ObjectInputStream(bins);
      Object readObject = ois.readObject();

      return readObject;
    }
    catch (Exception e) {
      // The DAOExceptions thrown above are caught here as well and wrapped in a further
      // DAOException.
      throw new DAOException(e);
    }
    finally {
      if (bins != null) {
        try {
          bins.close();
        }
        catch (IOException e) {
          throw new DAOException(e);
        }
      }
    }
  }

  /**
   * Takes a normative blob column returned from jdbc and gets the object out of it.
   *
   * @param blob The blob return from the jdbc layer
   * @param objectClass The class to verify the object against
   * @param <T> The same type as the objectClass
   * @return The object
   * @throws java.sql.SQLException Thrown for Sql lookup or cast exceptions
   */
  public static <T> T getObjectFromBlob(Blob blob, Class<T> objectClass)
      throws SQLException {
    // A null blob, a null stream and a serialized null all yield null rather than an exception.
    if (blob == null) {
      // Is this really ok, or should we throw an exception here? Maybe a warning?
      return null;
    }

    InputStream binaryStream = blob.getBinaryStream();
    if (binaryStream == null) {
      // Is this really ok, or should we throw an exception here? Maybe a warning?
      return null;
    }

    try {
      // Get the object from the blob
      ObjectInputStream objectStream = new ObjectInputStream(binaryStream);
      Object object = objectStream.readObject();

      if (object == null) {
        // Again, is this really ok, or should we throw an exception here? Maybe a warning?
        return null;
      }

      // Return the object as the type we expect.  If the cast here fails, we'll catch the exception.
      return objectClass.cast(object);
    }
    catch (Exception e) {
      // Both read failures and a type mismatch from cast arrive here and surface as an
      // SQLException carrying the original as its cause.
      String message = ExceptionToolBox.getLocalizedMessage(
          -281380485922801L,
          objectClass);
      throw (SQLException)new SQLException(message).initCause(e);
    }
    finally {
      try {
        binaryStream.close();
      }
      catch (IOException e) {
        // Nothing more can be done with the stream once reading has finished.
      }
    }
  }
}
