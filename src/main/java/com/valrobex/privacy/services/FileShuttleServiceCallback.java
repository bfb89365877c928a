/*
 * Defines a Binder callback through which one side hands the other a live IFileShuttleService once
 * it is available. The stub side receives transaction code 1, checks the interface token, reads
 * the service binder and calls onServiceConnected with either the in-process object or a
 * FileShuttleServiceProxy around the remote binder. The proxy side does the reverse: it writes the
 * token and the service binder, then makes a blocking call. Both sides must use the same
 * descriptor string and transaction code, or the call fails or is dispatched elsewhere.
 */
package com.valrobex.privacy.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FileShuttleServiceCallback extends IInterface {

  void onServiceConnected(IFileShuttleService service) throws RemoteException;

  abstract class FileShuttleServiceCallbackStub extends Binder implements FileShuttleServiceCallback {

    /**
     * A flags value of 0 means the call is two-way rather than one-way, so transact blocks until
     * the stub replies and readException can surface any failure.
     */
    public static final int NO_FLAGS = 0;

    public FileShuttleServiceCallbackStub() {
      // Registering the descriptor lets queryLocalInterface with the same string return this
      // object when caller and callee share a process.
      attachInterface(this, "com.valrobex.privacy.services.IFileShuttleServiceCallback");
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
          reply.writeString("com.valrobex.privacy.services.IFileShuttleServiceCallback");
          return true;
        case 1:
          // enforceInterface throws a SecurityException if the token written by the proxy does not
          // match this descriptor.
          data.enforceInterface("com.valrobex.privacy.services.IFileShuttleServiceCallback");
          IBinder iBinder = data.readStrongBinder();
          IFileShuttleService service;
          if (iBinder == null) {
            service = null;
          } else {
            // In-process callers get the real service object back, so no further calls go through
            // parcels.
            IInterface iInterface = iBinder.queryLocalInterface("com.valrobex.privacy.services.IFileShuttleService");
            if (iInterface != null && iInterface instanceof IFileShuttleService) {
              service = (IFileShuttleService) iInterface;
            } else {
              service = new IFileShuttleService.FileShuttleServiceStub.FileShuttleServiceProxy(iBinder);
            }
          }

          onServiceConnected(service);
          reply.writeNoException();
          return true;
      }

      // Codes other than the interface query and 1 fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static final class FileShuttleServiceCallbackProxy
            implements FileShuttleServiceCallback {

      public IBinder remote;

      public FileShuttleServiceCallbackProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final void onServiceConnected(IFileShuttleService service) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IFileShuttleServiceCallback");
          // A null service is sent as a null binder, which the stub reads back as null and passes
          // on unchanged.
          IBinder iBinder = service != null ? service.asBinder() : null;
          data.writeStrongBinder(iBinder);
          remote.transact(1, data, reply, NO_FLAGS);
          reply.readException();
        } finally {
          // Recycling in finally returns both parcels to the pool even when transact or
          // readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }
    }
  }
}
