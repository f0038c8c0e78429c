/*
 * Runs with the Fuel Request when a download is interrupted. It logs the request URL, resets the
 * owning FuelDownloadTask's state flow to Idle and forwards the flow's current value to the
 * producer channel.
 */
package app.download;

import kotlin.Unit;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;
import com.github.kittinunf.fuel.core.Request;

public final class DownloadInterruptHandler implements Function1<Request, Unit> {

    public final FuelDownloadTask owner;

    public final ProducerScope<DownloadState> sink;

    public DownloadInterruptHandler(FuelDownloadTask owner, ProducerScope<DownloadState> sink) {

        this.owner = owner;

        this.sink = sink;

    }

    /**
     * source must be a Fuel Request. Its URL is logged before the state changes.
     */
    @Override
    public final Unit invoke(Request source) {

        FuelDownloadTask.logDownload("INTERRUPT - Download interrupted: [%s]", source.getUrl());

        MutableStateFlow<DownloadState> stateFlow = owner.state;

        DownloadState state = DownloadState.Idle.INSTANCE;

        stateFlow.setValue(state);

        // The value sent is read back from the flow rather than taken from the local Idle
        // constant, so the channel gets whatever the flow holds at that moment.
        DownloadState current = stateFlow.getValue();

        sink.offer(current);

        return Unit.INSTANCE;

    }

}
