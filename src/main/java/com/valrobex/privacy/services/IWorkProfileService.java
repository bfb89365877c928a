/*
 * Defines the service calls that cross between the two profiles' processes and encodes each one as
 * a numbered Binder transaction, 1 to 8 in declaration order from getApps to registerCallback. The
 * proxy writes the interface token and then the arguments, with parcelables preceded by a presence
 * flag and callbacks passed as binders. The stub checks the code range and the token, reads the
 * arguments back in the same order and calls its own implementation. Changing an argument list
 * means changing both sides together, or the stub reads the wrong values.
 */
package com.valrobex.privacy.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.appinfo.ShelterPrefs;
import core.ApkSource;
import core.AppInfo;
import settings.SettingsHelper;

/**
 * Binder contract of ShelterService, bound once in the owner profile and once in the work profile.
 * Install and uninstall results go to an IInstallResultListener; -1 means success.
 */
public interface IWorkProfileService extends IInterface {

  void getApps(GetAppsCallback callback, boolean showAll);

  void loadIcon(AppInfo info, LoadIconCallback callback) throws RemoteException;

  void installApp(AppInfo info, IInstallResultListener listener);

  void installApk(ApkSource source, IInstallResultListener listener) throws RemoteException;

  void uninstall(AppInfo info, IInstallResultListener listener);

  void freeze(AppInfo info);

  /**
   * Each profile has its own preferences: the caller's auto-freeze switch and list travel with the
   * call, for the work side (work true) to hand to AutoFreezeService.
   */
  default void shutdown(boolean work) {
    shutdown(work, SettingsHelper.getInstance().isAutoFreezeEnabled(),
        ShelterPrefs.getInstance().preferences.getString(ShelterPrefs.AUTO_FREEZE_LIST, null));
  }

  void shutdown(boolean work, boolean autoFreeze, String autoFreezeList);

  void registerCallback(IActivityLauncher launcher) throws RemoteException;

  abstract class IWorkProfileServiceStub extends Binder implements IWorkProfileService {

    public static final String DESCRIPTOR = "com.valrobex.privacy.services.IWorkProfileService";

    public IWorkProfileServiceStub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Inside one process the stub itself is returned and calls run directly on the caller's
     * thread; otherwise every call becomes a transaction through IWorkProfileServiceProxy.
     */
    public static IWorkProfileService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof IWorkProfileService) {
        return (IWorkProfileService) local;
      }
      return new IWorkProfileServiceProxy(binder);
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      // Codes outside 1 to 8 go to Binder's default handling before the token check, so only this
      // interface's own calls must carry the token.
      if (code < 1 || code > 8) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(DESCRIPTOR);
      switch (code) {
        case 1:
          // The callback binder is wrapped in a proxy directly, without asInterface, so these
          // callbacks go through transactions even within one process.
          GetAppsCallback appsCallback =
              new GetAppsCallback.GetAppsCallbackStub.GetAppsCallbackProxy(data.readStrongBinder());
          // The proxy writes the binder before the flag, so the binder is read first here.
          getApps(appsCallback, data.readInt() != 0);
          break;
        case 2:
          AppInfo iconApp = data.readInt() != 0 ? AppInfo.CREATOR.createFromParcel(data) : null;
          loadIcon(iconApp,
              new LoadIconCallback.LoadIconCallbackStub.LoadIconCallbackProxy(data.readStrongBinder()));
          break;
        case 3:
          AppInfo installInfo = data.readInt() != 0 ? AppInfo.CREATOR.createFromParcel(data) : null;
          // asInterface gives null when the caller sent no listener.
          installApp(installInfo, IInstallResultListener.Stub.asInterface(data.readStrongBinder()));
          break;
        case 4:
          ApkSource source = data.readInt() != 0 ? ApkSource.CREATOR.createFromParcel(data) : null;
          installApk(source, IInstallResultListener.Stub.asInterface(data.readStrongBinder()));
          break;
        case 5:
          AppInfo removed = data.readInt() != 0 ? AppInfo.CREATOR.createFromParcel(data) : null;
          uninstall(removed, IInstallResultListener.Stub.asInterface(data.readStrongBinder()));
          break;
        case 6:
          freeze(data.readInt() != 0 ? AppInfo.CREATOR.createFromParcel(data) : null);
          break;
        case 7:
          // Read order is work, then autoFreeze, then the list, matching
          // IWorkProfileServiceProxy.shutdown; a null list comes back as null.
          shutdown(data.readInt() != 0, data.readInt() != 0, data.readString());
          break;
        default:
          // The range check above leaves only code 8 for this branch.
          registerCallback(IActivityLauncher.ActivityLauncherBase.asInterface(data.readStrongBinder()));
          break;
      }
      // Every handled code, including getApps, whose work continues on another thread, answers
      // with a reply marking no exception, which releases the waiting caller.
      reply.writeNoException();
      return true;
    }

    public static final class IWorkProfileServiceProxy implements IWorkProfileService {

      public IBinder remote;

      public IWorkProfileServiceProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      // Writes the token and a presence flag plus the parcelable; the stub reads them back in
      // the same order.
      private static Parcel start(android.os.Parcelable value) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        if (value != null) {
          data.writeInt(1);
          value.writeToParcel(data, 0);
        } else {
          data.writeInt(0);
        }
        return data;
      }

      private void call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
          // Flags 0 make each call wait for the other side's onTransact to return; readException
          // rethrows an exception it reported.
          remote.transact(code, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          // data is recycled here as well, so a parcel passed to call or callQuietly must not be
          // used afterwards.
          data.recycle();
        }
      }

      // For the calls the callers make without a try: a dead remote is reported to the death
      // recipient, so the failed call is only logged here.
      private void callQuietly(int code, Parcel data) {
        try {
          call(code, data);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }

      private static IBinder binderOf(IInterface callback) {
        // A missing callback is sent as a null binder, which the stub reads back as null.
        return callback != null ? callback.asBinder() : null;
      }

      @Override
      public final void getApps(GetAppsCallback callback, boolean showAll) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeStrongBinder(binderOf(callback));
        data.writeInt(showAll ? 1 : 0);
        // When ShelterService answers, getApps returns once its worker thread has started; the
        // list arrives later through the callback.
        callQuietly(1, data);
      }

      @Override
      public final void loadIcon(AppInfo info, LoadIconCallback callback) throws RemoteException {
        // Token, presence flag and AppInfo come first, then the callback, matching stub code 2.
        Parcel data = start(info);
        data.writeStrongBinder(binderOf(callback));
        call(2, data);
      }

      @Override
      public final void installApp(AppInfo info, IInstallResultListener listener) {
        Parcel data = start(info);
        data.writeStrongBinder(binderOf(listener));
        callQuietly(3, data);
      }

      @Override
      public final void installApk(ApkSource source, IInstallResultListener listener)
          throws RemoteException {
        Parcel data = start(source);
        data.writeStrongBinder(binderOf(listener));
        call(4, data);
      }

      @Override
      public final void uninstall(AppInfo info, IInstallResultListener listener) {
        Parcel data = start(info);
        data.writeStrongBinder(binderOf(listener));
        callQuietly(5, data);
      }

      @Override
      public final void freeze(AppInfo info) {
        // freeze has no callback, so the parcel holds only the token, the flag and the AppInfo.
        callQuietly(6, start(info));
      }

      @Override
      public final void shutdown(boolean work, boolean autoFreeze, String autoFreezeList) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeInt(work ? 1 : 0);
        data.writeInt(autoFreeze ? 1 : 0);
        data.writeString(autoFreezeList);
        // Same field order as stub code 7; a null list is written as a null string.
        callQuietly(7, data);
      }

      @Override
      public final void registerCallback(IActivityLauncher launcher) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeStrongBinder(binderOf(launcher));
        // Code 8 is handled by the stub's default branch.
        call(8, data);
      }
    }
  }
}
