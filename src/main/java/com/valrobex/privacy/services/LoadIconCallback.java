/*
 * Defines a Binder callback that delivers one Bitmap icon, which may be null, across processes.
 * The proxy writes the interface token, then the int flag 1 followed by the bitmap or the flag 0
 * alone, and sends transaction code 1 as a blocking call. The stub checks the token, reads the
 * flag and rebuilds the bitmap only when the flag is nonzero, then calls onIconLoaded and writes
 * an empty success reply.
 */
package com.valrobex.privacy.services;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface LoadIconCallback extends IInterface {

  void onIconLoaded(Bitmap icon) throws RemoteException;

  abstract class LoadIconCallbackStub extends Binder implements LoadIconCallback {

    public static final int NO_FLAGS = 0;

    public LoadIconCallbackStub() {
      // The descriptor must match the token written by LoadIconCallbackProxy, since
      // enforceInterface rejects any other value.
      attachInterface(this, "com.valrobex.privacy.services.ILoadIconCallback");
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
          reply.writeString("com.valrobex.privacy.services.ILoadIconCallback");
          return true;
        case 1:
          data.enforceInterface("com.valrobex.privacy.services.ILoadIconCallback");
          Bitmap bitmap = null;
          // The presence flag must be read before the bitmap, mirroring the proxy's write order; a
          // 0 flag delivers null to onIconLoaded.
          if (data.readInt() != 0) {
            bitmap = Bitmap.CREATOR.createFromParcel(data);
          }

          onIconLoaded(bitmap);
          reply.writeNoException();
          return true;
      }

      // Unknown codes fall through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static final class LoadIconCallbackProxy implements LoadIconCallback {

      public IBinder remote;

      public LoadIconCallbackProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void onIconLoaded(Bitmap icon) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.ILoadIconCallback");
          if (icon != null) {
            data.writeInt(1);
            // The bitmap is written with flags 0, straight after the flag 1, which is the layout
            // the stub expects.
            icon.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(1, data, reply, NO_FLAGS);
          // readException rethrows any exception that the stub reported during onIconLoaded.
          reply.readException();
        } finally {
          // Both parcels are recycled in finally so that they return to the pool even when the
          // call fails.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
