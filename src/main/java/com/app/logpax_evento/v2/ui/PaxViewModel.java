/*
 * Holds the participant on screen as LiveData kept across configuration changes. carregarPax sets
 * it with setValue, so it must be called on the main thread.
 */
package com.app.logpax_evento.v2.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.app.logpax_evento.v2.model.PaxModel;

public class PaxViewModel extends ViewModel {

    private final MutableLiveData<PaxModel> paxLiveData = new MutableLiveData<>();

    public LiveData<PaxModel> getPaxLiveData() {
        return paxLiveData;
    }

    public void carregarPax(PaxModel paxModel) {
        paxLiveData.setValue(paxModel);
    }
}
