package Z8;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The app's HTTP interceptor: every API request passes through it on the shared client. */
public class a_2 implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
