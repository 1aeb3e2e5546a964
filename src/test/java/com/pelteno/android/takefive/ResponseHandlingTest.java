/*
 * Feeds made-up Retrofit answers and network errors through ResponseHelper's handleResp
 * transformer and checks what each one becomes. Success gives the body; other answers give a
 * ServiceException with the server's message, a ServerException ending in a reference code, or a
 * ClientException with readable text. A refused token is published on RxBus instead of failing the
 * call.
 */
package com.pelteno.android.takefive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelteno.android.takefive.data.ResponseHelper;
import com.pelteno.android.takefive.data.exception.ClientException;
import com.pelteno.android.takefive.data.exception.ServerException;
import com.pelteno.android.takefive.data.exception.ServiceException;
import com.pelteno.android.takefive.extensions.event.TokenTimeOutEvent;
import com.pelteno.android.takefive.util.helper.RxBus;

import org.junit.Test;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** The shared answer handling every client call goes through (ResponseHelper with ServiceOperator), and the bus it publishes on. */
public class ResponseHandlingTest extends AppTestBase {

    /**
     * Applies the app's handler to the answer and subscribes a TestObserver, which records values,
     * errors and completion.
     */
    private TestObserver<String> handle(Observable<Response<String>> answer) {
        return answer.compose(koin(ResponseHelper.class).<String>handleResp()).test();
    }

    private static Response<String> error(int code, String body) {
        // Builds an error answer with a JSON content type, whatever the body holds.
        return Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void answersBecomeTheBodyTheServersMessageOrAReference() {
        handle(Observable.just(Response.success("body"))).assertValue("body").assertComplete();

        // A 422 whose JSON has a message turns into a ServiceException carrying that message.
        TestObserver<String> refused = handle(Observable.just(error(422, "{\"status\":\"error\",\"message\":\"Slots are gone.\"}")));
        refused.assertError(ServiceException.class);
        assertEquals("Slots are gone.", refused.errors().get(0).getLocalizedMessage());

        // Without a usable message a reference is chosen instead: a 500 with a non-JSON body ends
        // in Ref: S1, and a 404 with an empty body ends in Ref: S3.
        handle(Observable.just(error(500, "oops"))).assertError(e -> e instanceof ServerException && e.getMessage().endsWith("Ref: S1"));
        handle(Observable.just(error(404, ""))).assertError(e -> e instanceof ServerException && e.getMessage().endsWith("Ref: S3"));
        // Failures that happen before any answer arrives become ClientExceptions with text meant
        // for the user.
        handle(Observable.error(new UnknownHostException())).assertError(e -> e instanceof ClientException && e.getMessage().contains("lost your internet connection"));
        handle(Observable.error(new SocketTimeoutException())).assertError(e -> e instanceof ClientException && e.getMessage().startsWith("Server is busy"));
    }

    @Test
    public void refusedTokenIsPublishedForLogoutAndTheCallEndsQuietly() {
        TestObserver<Object> bus = koin(RxBus.class).subscribe(Object.class).test();
        for (int code : new int[] {401, 403}) {
            TestObserver<String> call = handle(Observable.just(error(code, "{\"message\":\"Unauthenticated.\"}")));
            // A 401 or 403 neither errors, completes nor emits, so a caller waiting on the call
            // gets no callback.
            call.assertNoErrors().assertNotComplete().assertNoValues();
        }
        // One bus event is published per refused call; only the second one's type is checked.
        assertEquals(2, bus.values().size());
        assertTrue(bus.values().get(1) instanceof TokenTimeOutEvent);
    }

    @Test
    public void theBusFactoryHandsOutOneBus() {
        TestObserver<Object> subscriber = RxBus.Instance.create().subscribe(Object.class).test();
        // A second create() publishes on the bus the first subscriber listens to, so both calls
        // hand out the same bus.
        RxBus.Instance.create().publish("event");
        subscriber.assertValue("event");
    }
}
