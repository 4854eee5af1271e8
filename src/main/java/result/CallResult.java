/*
 * Holds the outcome of an OkHttp call: the call, its response, and either the parsed data or the
 * error raised. The two factories fill different fields, so a failure leaves data null and a
 * success leaves the throwable null. Setters let callers change any field afterwards.
 */
package result;

import okhttp3.Call;
import okhttp3.Response;

public final class CallResult<T> {

	private Response response;
	private Call call;
	private T data;
	private Throwable throwable;
	private boolean successful;

	// API

	public static <T> CallResult<T> success(boolean successful, T data, Call call, Response response) {
		CallResult<T> callResult = new CallResult<>();
		callResult.setSuccessful(successful);
		callResult.setData(data);
		callResult.setCall(call);
		callResult.setResponse(response);
		return callResult;
	}

	/**
	 * Data is never set here, so data() on a failure result returns null.
	 */
	public static <T> CallResult<T> failure(boolean successful, Call call, Response response, Throwable t) {
		CallResult<T> callResult = new CallResult<>();
		callResult.setSuccessful(successful);
		callResult.setCall(call);
		callResult.setResponse(response);
		callResult.setThrowable(t);
		return callResult;
	}

	public String message() {
		return (response == null ? null : response.message());
	}

	// Properties

	public int code() {
		// Returns -1 when no response is held, for example when failure was given a null response.
		return (response == null ? -1 : response.code());
	}

	public Response response() {
		return response;
	}

	public Call call() {
		return call;
	}

	public T data() {
		return data;
	}

	public Throwable throwable() {
		return throwable;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public void setCall(Call call) {
		this.call = call;
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public void setSuccessful(boolean successful) {
		this.successful = successful;
	}

}
