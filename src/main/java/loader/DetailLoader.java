/*
 * Requests banner/MAIN or banner/MAIN_DETAIL and maps each JSON row by that type. MAIN rows become
 * a Banner of title, images and colors. MAIN_DETAIL rows become a BannerDetail of an optional
 * DetailType, title and contents.
 */
package loader;

import android.content.Context;

import app.telecom.plan.BaseLoader;

import model.Banner;
import model.BannerDetail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import types.DetailType;

/** The home-screen image banners: MAIN gives {@link Banner} rows, MAIN_DETAIL (title) one {@link BannerDetail}. */
public abstract class DetailLoader extends BaseLoader {
  public enum Type { MAIN, MAIN_DETAIL }

  private final Type type;

  public DetailLoader(Context context, Type type) {
    super(context, "banner/" + type.name());
    this.type = type;
  }

  @Override
  protected Object mapRow(Object row) throws JSONException {
    JSONObject banner = (JSONObject) row;
    if (type == Type.MAIN) {
      return new Banner(banner.getString("title"), strings(banner.getJSONArray("images")), strings(banner.getJSONArray("colors")));
    }
    DetailType detailType = null; // neither images nor a link: the caller picks a screen by title
    // Only the IllegalArgumentException from valueOf is caught, so an unknown type name leaves
    // detailType null. A missing "type" key still throws JSONException.
    try {
      detailType = DetailType.valueOf(banner.getString("type"));
    } catch (IllegalArgumentException e) {
    }
    return new BannerDetail(detailType, banner.getString("title"), strings(banner.getJSONArray("contents")));
  }

  /**
   * Copies the array's strings in order into a new list; an empty array gives an empty list.
   */
  private static List<String> strings(JSONArray array) throws JSONException {
    List<String> list = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      list.add(array.getString(i));
    }
    return list;
  }
}
