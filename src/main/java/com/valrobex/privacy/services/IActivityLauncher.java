/*
 * Carries one call, startActivity, across processes as Binder transaction 1. On the receiving side
 * ActivityLauncherBase reads the interface token, a presence flag and the Intent, then calls the
 * subclass's startActivity. On the calling side Proxy writes the same items in the same order and
 * waits for the reply. asInterface picks between the two: the local object when the binder lives
 * in this process, a Proxy otherwise.
 */
package com.valrobex.privacy.services;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback a service uses to have the bound activity start an activity (install or uninstall
 * confirmation screens).
 */
public interface IActivityLauncher extends IInterface {

  void startActivity(Intent intent) throws RemoteException;

  abstract class ActivityLauncherBase extends Binder implements IActivityLauncher {

    public static final String DESCRIPTOR = "com.valrobex.privacy.services.IActivityLauncher";

    public ActivityLauncherBase() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IActivityLauncher asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof IActivityLauncher) {
        return (IActivityLauncher) local;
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
          data.enforceInterface(DESCRIPTOR);
          // Flag 0 means the caller passed no Intent, and the implementation then receives null.
          Intent intent = data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null;
          startActivity(intent);
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static final class Proxy implements IActivityLauncher {

      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void startActivity(Intent intent) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          if (intent != null) {
            data.writeInt(1);
            intent.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          // Flags 0 make the call wait for the remote side to finish; readException rethrows any
          // exception the remote side wrote into the reply.
          remote.transact(1, data, reply, 0);
          reply.readException();
        } finally {
          // Both parcels are recycled even when the call throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
