package presenter;

import com.valrobex.applock.bean.CommLockInfo;

import java.util.List;

/** The lock list screen, as the DataPresenter sees it. */
public interface MainView {
    void showLockInfos(List<CommLockInfo> lockInfos);
}
