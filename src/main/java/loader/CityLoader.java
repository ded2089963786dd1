/*
 * Requests CITY_VIEW for an address and page, and maps each JSON row to a CityInfo built from its
 * city2 and city3 strings.
 */
package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;

import model.CityInfo;

import org.json.JSONObject;

/** Looks an address up: list[0] is a {@link CityInfo} (city2, city3). */
public abstract class CityLoader extends BaseLoader {

  public CityLoader(Context context, String address, int page) {
    super(context, "CITY_VIEW");
    addParam("address", address);
    // The page is sent as decimal text, e.g. 2 becomes "2".
    addParam("page", String.valueOf(page));
  }

  @Override
  protected Object mapRow(Object row) {
    JSONObject city = (JSONObject) row;
    return new CityInfo(city.optString("city2"), city.optString("city3"));
  }
}
