package presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.valrobex.applock.bean.CommLockInfo;

import java.util.List;

import lock.LockInfoRepository;

/**
 * Loads the lock rows for the lock list off the main thread.
 */
public final class DataPresenter {
    public final Context context;
    public final MainView view;

    public DataPresenter(Context context, MainView view) {
        this.context = context;
        this.view = view;
    }

    /** Reads every CommLockInfo row in the background and hands the list to the view. */
    public class LoadAppsTask extends AsyncTask<Void, Void, List<CommLockInfo>> {
        @Override
        protected List<CommLockInfo> doInBackground(Void... voids) {
            return LockInfoRepository.sInstance.commLockDao.session.loadAll(CommLockInfo.class);
        }

        @Override
        protected void onPostExecute(List<CommLockInfo> lockInfos) {
            view.showLockInfos(lockInfos);
        }
    }
}
