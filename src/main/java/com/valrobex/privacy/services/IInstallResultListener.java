/*
 * Delivers one int result across processes as Binder transaction 1. Stub decodes the interface
 * token and the int for the implementation, and Proxy encodes them and waits for the reply.
 * asInterface returns the local object within the same process, or a Proxy otherwise.
 */
package com.valrobex.privacy.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback that reports the result of an install or uninstall; -1 (Activity.RESULT_OK) means success.
 */
public interface IInstallResultListener extends IInterface {

  void onInstallResult(int result) throws RemoteException;

  abstract class Stub extends Binder implements IInstallResultListener {

    public static final String DESCRIPTOR = "com.valrobex.privacy.services.IInstallResultListener";

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IInstallResultListener asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof IInstallResultListener) {
        return (IInstallResultListener) local;
      }
      return new Proxy(binder);
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case 1:
          // enforceInterface rejects a transaction whose token names another interface before the
          // int is read.
          data.enforceInterface(DESCRIPTOR);
          onInstallResult(data.readInt());
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static final class Proxy implements IInstallResultListener {

      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void onInstallResult(int result) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(result);
          // The call blocks until the remote onInstallResult returns; an exception it reported is
          // rethrown here by readException, and the parcels are recycled either way.
          remote.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
