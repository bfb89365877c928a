/*
 * Defines the Binder interface for a file service: preparing it, listing a directory, reading file
 * details and MIME type, opening a file or thumbnail as a descriptor, resolving a new path and
 * checking a package's access to a path. FileShuttleServiceStub dispatches incoming transaction
 * codes 1 to 8 to the abstract methods, and FileShuttleServiceProxy turns each method call into
 * the matching code. Each proxy writes the interface token and arguments in a fixed order that the
 * stub reads back in the same order. Every reply starts with the exception header, then the
 * result. Nullable parcelables travel behind an int flag: 1 when present, 0 when null. The codes
 * do not follow declaration order: getMimeType is 7 and resolvePath is 6.
 */
package com.valrobex.privacy.services;

import android.graphics.Point;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;

public interface IFileShuttleService extends IInterface {

  void prepare() throws RemoteException;

  /**
   * The raw ArrayList carries whatever element types Parcel.writeList can write, and the caller
   * must cast them.
   */
  ArrayList listFiles(String path) throws RemoteException;

  /**
   * The raw HashMap is sent with writeMap, so keys and values must be types that Parcel can write.
   */
  HashMap getFileInfo(String path) throws RemoteException;

  String getMimeType(String path) throws RemoteException;

  ParcelFileDescriptor openFile(String path, String mode) throws RemoteException;

  ParcelFileDescriptor openThumbnail(String path, Point sizeHint) throws RemoteException;

  String resolvePath(String rootPath, String displayName, String mimeType)
      throws RemoteException;

  boolean hasAccess(String packageName, String path) throws RemoteException;

  abstract class FileShuttleServiceStub extends Binder implements IFileShuttleService {

    /**
     * A flags value of 0 makes every proxy call a blocking two-way transaction, so results and
     * exceptions come back in the reply.
     */
    public static final int NO_FLAGS = 0;

    public FileShuttleServiceStub() {
      attachInterface(this, "com.valrobex.privacy.services.IFileShuttleService");
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Each case first checks the token with enforceInterface, which throws a SecurityException
      // on a mismatch before any argument is read.
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString("com.valrobex.privacy.services.IFileShuttleService");
          return true;
        case 1:
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleService");
          prepare();
          reply.writeNoException();
          return true;
        case 2:
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleService");
          String parentPath = data.readString();
          ArrayList files = listFiles(parentPath);
          reply.writeNoException();
          // writeNoException must come before the result, because the proxy calls readException
          // before it reads the list.
          reply.writeList(files);
          return true;
        case 3:
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleService");
          String path = data.readString();
          HashMap fileInfo = getFileInfo(path);
          reply.writeNoException();
          reply.writeMap(fileInfo);
          return true;
        case 4:
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleService");
          String openPath = data.readString();
          String mode = data.readString();
          ParcelFileDescriptor fileDescriptor = openFile(openPath, mode);
          reply.writeNoException();
          // The int flag tells the proxy whether a descriptor follows, so a null result is sent as
          // 0 and nothing else.
          if (fileDescriptor != null) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE makes the descriptor close this side's copy once it
            // is written into the reply.
            fileDescriptor.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        case 5:
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleService");
          String file = data.readString();
          Point point = null;
          // A 0 flag means the caller passed no size hint, and openThumbnail receives null.
          if (data.readInt() != 0) {
            point = Point.CREATOR.createFromParcel(data);
          }

          // The thumbnail reply uses the same flag-then-descriptor layout as openFile.
          ParcelFileDescriptor descriptor = openThumbnail(file, point);
          reply.writeNoException();
          if (descriptor != null) {
            reply.writeInt(1);
            descriptor.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        case 6:
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleService");
          String rootPath = data.readString();
          String displayName = data.readString();
          String mimeType = data.readString();
          // The result may be null; writeString and readString carry null through unchanged.
          String result = resolvePath(rootPath, displayName, mimeType);
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 7:
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleService");
          String filePath = data.readString();
          String fileMimeType = getMimeType(filePath);
          reply.writeNoException();
          reply.writeString(fileMimeType);
          return true;
        case 8:
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleService");
          String packageName = data.readString();
          String accessPath = data.readString();
          // The boolean is sent as an int, 1 for true and 0 for false, and the proxy treats any
          // nonzero value as true.
          int access = hasAccess(packageName, accessPath) ? 1 : 0;
          reply.writeNoException();
          reply.writeInt(access);
          return true;
      }

      // Codes outside 1 to 8 and the interface query fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static final class FileShuttleServiceProxy implements IFileShuttleService {

      public IBinder remote;

      public FileShuttleServiceProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void prepare() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleService");
          // prepare sends only the token; the reply holds just the exception header.
          remote.transact(1, data, reply, NO_FLAGS);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final ArrayList listFiles(String path) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleService");
          data.writeString(path);
          remote.transact(2, data, reply, NO_FLAGS);
          reply.readException();
          // The proxy's class loader is passed so that Parcelable elements in the list can be
          // rebuilt in this process; a list written as null comes back as null.
          return reply.readArrayList(FileShuttleServiceProxy.class.getClassLoader());
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final HashMap getFileInfo(String path) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleService");
          data.writeString(path);
          remote.transact(3, data, reply, NO_FLAGS);
          reply.readException();
          // As with listFiles, the class loader resolves Parcelable keys or values in the map.
          return reply.readHashMap(FileShuttleServiceProxy.class.getClassLoader());
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final String getMimeType(String path) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleService");
          data.writeString(path);
          // Code 7 must match the stub's getMimeType case; sending 6 here would run resolvePath
          // instead.
          remote.transact(7, data, reply, NO_FLAGS);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final ParcelFileDescriptor openFile(String path, String mode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleService");
          data.writeString(path);
          // Path and mode are written in the order that the stub's case 4 reads them, so swapping
          // them would swap the meaning on the other side.
          data.writeString(mode);
          remote.transact(4, data, reply, NO_FLAGS);
          reply.readException();
          ParcelFileDescriptor descriptor = null;
          if (reply.readInt() != 0) {
            // The descriptor rebuilt here refers to a file descriptor in this process, and the
            // caller is responsible for closing it.
            descriptor = ParcelFileDescriptor.CREATOR.createFromParcel(reply);
          }

          return descriptor;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final ParcelFileDescriptor openThumbnail(String path, Point sizeHint) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleService");
          data.writeString(path);
          if (sizeHint != null) {
            data.writeInt(1);
            // The size hint is written right after its presence flag, matching the stub's read of
            // the flag followed by Point.CREATOR.
            sizeHint.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(5, data, reply, NO_FLAGS);
          reply.readException();
          ParcelFileDescriptor descriptor = null;
          if (reply.readInt() != 0) {
            descriptor = ParcelFileDescriptor.CREATOR.createFromParcel(reply);
          }

          return descriptor;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final String resolvePath(String rootPath,
                                String displayName,
                                String mimeType) throws RemoteException {

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleService");
          data.writeString(rootPath);
          data.writeString(displayName);
          data.writeString(mimeType);
          // The three strings go in the order root path, display name, MIME type, which case 6
          // reads back in the same order.
          remote.transact(6, data, reply, NO_FLAGS);
          reply.readException();
          return reply.readString();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final boolean hasAccess(String packageName, String path) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleService");
          data.writeString(packageName);
          data.writeString(path);
          remote.transact(8, data, reply, NO_FLAGS);
          reply.readException();
          // The reply carries the exception header and then one int, where 0 means no access.
          return reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
