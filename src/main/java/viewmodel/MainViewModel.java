/*
 * Keeps the home screen's notice list in LiveData and fills it through a ListLoader request. load
 * asks for every notice, and loadWithLimit sends a limit parameter. Observers of getNotices get a
 * new list only when a reply's result is "Y". Any other reply leaves the last list in place.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.telecom.plan.DetailState;
import loader.ListLoader;

/**
 * The home screen's notices, kept across configuration changes.
 */
public class MainViewModel extends AndroidViewModel {

    /**
     * Holds no value at first, so observers get nothing until the first reply that succeeds.
     */
    private final MutableLiveData<ArrayList<?>> notices = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ArrayList<?>> getNotices() {
        return notices;
    }

    /** Loads every notice. */
    public void load() {
        request(null);
    }

    /** Loads the latest notices, at most limit of them. */
    public void loadWithLimit(int limit) {
        request(String.valueOf(limit));
    }

    /**
     * A null limit sends no limit parameter; loadWithLimit(5) sends limit=5 as the string "5".
     * Each call builds a new loader, so whichever reply arrives last sets the list.
     */
    private void request(String limit) {
        ListLoader loader = new ListLoader(getApplication(), ListLoader.Type.LIST) {
            @Override
            public void onResult(int code, DetailState state) {
                // "Y".equals keeps a null result from throwing, and a failed reply does not clear
                // what is already shown.
                if ("Y".equals(state.getResult())) {
                    notices.setValue(state.getList());
                }
            }
        };
        if (limit != null) {
            loader.addParam("limit", limit);
        }
        loader.execute(false, false);
    }
}
