/*
 * Turns each finished Retrofit call into one Resource posted to the caller's live data, replacing
 * the LOADING value set before the call was enqueued. Both outcomes start from newResource, which
 * copies the request's URL and body so the request log has them whatever happened. postValue is
 * used because it accepts values from any thread.
 */
package app.network.api;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import logging.ErrorLogger;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the outcome of a Retrofit call into the live data that the caller returned: SUCCESS with
 * the body, ERROR with the HTTP code for an error answer, FAILURE with the exception when the
 * call failed.
 */
public class ResourceObserver<T> implements Callback<T> {

    private final MutableLiveData<Resource<T>> liveData;

    public ResourceObserver(MutableLiveData<Resource<T>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Resource<T> resource = newResource(call);
        // The code is set for error answers too, so a caller can read it in either status: a 404
        // lands in ERROR with code and errorCode both 404.
        resource.code = response.code();
        if (response.isSuccessful()) {
            resource.status = Resource.ResourceStatus.SUCCESS;
            resource.data = response.body();
            resource.message = response.message();
        } else {
            resource.status = Resource.ResourceStatus.ERROR;
            resource.errorCode = response.code();
            resource.message = response.message();
            ErrorLogger.logError("API error %s: %s", response.code(), call.request().url());
        }
        liveData.postValue(resource);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Resource<T> resource = newResource(call);
        resource.status = Resource.ResourceStatus.FAILURE;
        resource.error = t;
        resource.message = t.getMessage();
        ErrorLogger.logException(t);
        liveData.postValue(resource);
    }

    private Resource<T> newResource(Call<T> call) {
        Resource<T> resource = new Resource<>();
        resource.url = String.valueOf(call.request().url());
        // The body stays an empty string, not null, when the request has none or it can't be read.
        resource.body = "";
        RequestBody requestBody = call.request().body();
        if (requestBody != null) {
            try {
                Buffer buffer = new Buffer();
                // The body is written into an in-memory buffer and then read out as UTF-8 text.
                requestBody.writeTo(buffer);
                resource.body = buffer.readUtf8();
            } catch (IOException e) {
                ErrorLogger.logException(e);
            }
        }
        return resource;
    }
}
