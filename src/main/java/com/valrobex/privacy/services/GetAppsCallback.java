/*
 * Defines a Binder callback that delivers a list of AppInfo objects across processes. The proxy
 * writes the interface token and the list with writeTypedList, then sends transaction code 1 as a
 * blocking call. The stub verifies the token, rebuilds the list with AppInfo.CREATOR and passes it
 * to onAppsLoaded, then writes an empty success reply. Because the list is written and read as a
 * typed list, both sides need the same AppInfo parcel layout.
 */
package com.valrobex.privacy.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import core.AppInfo;

import java.util.List;

public interface GetAppsCallback extends IInterface {

  void onAppsLoaded(List<AppInfo> apps) throws RemoteException;

  abstract class GetAppsCallbackStub extends Binder implements GetAppsCallback {

    public static final int NO_FLAGS = 0;

    public GetAppsCallbackStub() {
      // This descriptor must match the token written by GetAppsCallbackProxy, since
      // enforceInterface rejects any other value.
      attachInterface(this, "com.valrobex.privacy.services.IGetAppsCallback");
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
          reply.writeString("com.valrobex.privacy.services.IGetAppsCallback");
          return true;
        case 1:
          data.enforceInterface("com.valrobex.privacy.services.IGetAppsCallback");
          // A list that the proxy wrote as null comes back as null here, so onAppsLoaded
          // implementations must accept a null list.
          List<AppInfo> apps = data.createTypedArrayList(AppInfo.CREATOR);
          onAppsLoaded(apps);
          reply.writeNoException();
          return true;
      }

      // Any code other than the interface query and 1 is left to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }

    public static final class GetAppsCallbackProxy implements GetAppsCallback {

      public IBinder remote;

      public GetAppsCallbackProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void onAppsLoaded(List<AppInfo> apps) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.valrobex.privacy.services.IGetAppsCallback");
          // Each element is written through AppInfo's own writeToParcel, in list order, so the
          // stub gets the same order back.
          data.writeTypedList(apps);
          remote.transact(1, data, reply, NO_FLAGS);
          // readException rethrows an exception that the stub reported instead of calling
          // writeNoException.
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
