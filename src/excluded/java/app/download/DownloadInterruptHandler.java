package app.download;

import ap.Unit;
import ks.v_2;
import app.ui.constants.m1_2;
import pp.Function1;

public final class DownloadInterruptHandler implements Function1 {

    public final FuelDownloadTask owner;

    public final v_2 sink;

    public DownloadInterruptHandler(FuelDownloadTask owner, v_2 sink) {

        this.owner = owner;

        this.sink = sink;

    }

    /**
     * source must be an fd.t_2. Its URL is logged before the state changes.
     */
    @Override
    public final Object invoke(Object source) {

        FuelDownloadTask.logDownload("INTERRUPT - Download interrupted: [%s]", ((fd.t_2)source).getUrl());

        m1_2 stateFlow = owner.state;

        Object state = DownloadState.Idle.INSTANCE;

        // State is set to Idle and then read back, so the sink receives the flow's current value.
        stateFlow.setValue(state);

        Object current = stateFlow.getValue();

        sink.k(current);

        return Unit.INSTANCE;

    }

}
