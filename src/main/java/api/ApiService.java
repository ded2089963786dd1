package api;

import careplus.CarePlusResponse;

import java.util.Map;

import response.PhoneModelResponse;
import response.ServerTimeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The backend's REST side, built by Retrofit ({@link NetworkModule}); same /api/ requests as the loaders. */
public interface ApiService {

  /** md_idx, tk_idx: the phone model's details. */
  @FormUrlEncoded
  @POST("api/PHONE_MODEL")
  Call<PhoneModelResponse> getPhoneModel(@FieldMap Map<String, String> params);

  /** The M-care plus products offered for a device code. */
  @FormUrlEncoded
  @POST("api/CARE_PLUS")
  Call<CarePlusResponse> getCarePlus(@Field("device_code") String deviceCode);

  /** The server's clock (year, month, day, hour, minute, second). */
  @POST("api/SERVER_TIME")
  Call<ServerTimeResponse> getServerTime();
}
