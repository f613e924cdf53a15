package com.dralero.jnmdi;

import com.dralero.jnmdi.mvp.bean.EveryDayBean;
import com.dralero.jnmdi.mvp.model.MAccountNumbSafetyImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Online-time report: from the first call on, tells the server once a minute that the current
 * user is online (index/dingshibao). A later call (a new main screen, maybe after another login)
 * starts the timer over, so its first report goes out at once.
 */
public class OnlineQuery {
    private static Disposable timer;

    public static synchronized void query() {
        if (timer != null) {
            timer.dispose();
        }
        timer = Observable.interval(0, 1, TimeUnit.MINUTES).subscribe(tick ->
                new MAccountNumbSafetyImpl().onLine(UserInfo.getInstance().getUserId(), new RxObservable<EveryDayBean>() {
                    @Override
                    public void onSuccess(EveryDayBean bean) {
                    }

                    @Override
                    public void onFail(String reason) {
                        // a missed beat is made good by the next one
                    }
                }));
    }
}
