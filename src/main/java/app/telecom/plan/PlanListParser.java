/*
 * Turns the server's JSON replies for saved consultations and presets into model objects wrapped
 * in a DetailState. The constructor fixes the key prefix: ds or cb for consultation requests and
 * BMC or BMCC for presets, chosen by the alternate-login flag. It also sends the member index.
 * parseResponse reuses the two stored fields, requestType and useAltPrefix, to pick a parsing
 * path. List requests map each LIST row to a summary item, the two view requests build one full
 * record from numbered prefix_data_N keys, and every other request only copies result and message.
 * The private helpers read keys with defaults, expand fixed-size and comma-joined field groups
 * into PriceItem arrays, and compose display labels.
 */
package app.telecom.plan;

import android.content.Context;

import benefit.BenefitInfo;

import bundle.AbstractPlan;
import bundle.ContractType;
import bundle.DualPlan;
import bundle.FrugalMode;
import bundle.FrugalPlan;
import bundle.GamusaMobilePlan;
import bundle.LgEasyPlan;
import bundle.PlanHeader;
import bundle.PlanKind;
import bundle.PremiumCable;
import bundle.PremiumType;
import bundle.SharedCable;
import bundle.SimplePlan;

import telecom.Carrier;

import label.CarrierLabels;

import model.AddonOption;
import model.AddonItem;
import model.AddonKind;
import model.BillingType;
import model.CableData;
import model.CableParams;
import model.CarrierNames;
import model.ChargeType;
import model.ConsultingItem;
import model.ExtraOption;
import model.ChangeType;
import model.LineOption;
import model.ModelType;
import model.PassType;
import model.PlanDetail;
import model.PlanRecord;
import model.PriceItem;
import model.ProductCode;
import model.ProductItem;
import model.TimingOption;

import spec.PlanSpecDetail;
import subscription.SubscriptionType;

import util.ContextHelper;
import common.DeviceIdHelper;
import common.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 상담 리스트 Parsing. */
public abstract class PlanListParser extends BaseLoader {

  /**
   * Request kinds. A name containing CONSULTING selects the ds/cb key prefix and every other name
   * selects BMC/BMCC. CONSULTING_LIST, CONSULTING_OVERWRITE, PRESET_LIST and the two VIEW kinds
   * are parsed into items; the remaining kinds only copy result and message from the reply.
   */
  public enum RequestType {
    CONSULTING_LIST, CONSULTING_VIEW, CONSULTING_SAVE, CONSULTING_MODIFY, CONSULTING_DELETE, CONSULTING_DELETE_ALL, CONSULTING_OVERWRITE
    , PRESET_LIST, PRESET_VIEW, PRESET_SAVE, PRESET_MODIFY, PRESET_DELETE, PRESET_DELETE_ALL, PRESET_SORT
  }

  /**
   * Chooses between the two key prefixes. In preset-list and view parsing it also chooses between
   * two whole response layouts. It is set once, in the constructor, from useAltLogin.
   */
  boolean useAltPrefix;
  /**
   * Selects the branch of parseResponse that runs. It is fixed for the life of the parser, so one
   * instance parses one kind of reply.
   */
  RequestType requestType;

  /**
   * Passes the built request arguments to the base loader first, then records the flags that
   * parseResponse depends on, then adds the member index parameter under the prefix this request
   * kind uses.
   */
  public PlanListParser(Context context, boolean useAltLogin, RequestType reqType) {
    super(context, ContextHelper.buildArgs(context, useAltLogin, reqType));
    useAltPrefix = useAltLogin;
    requestType = reqType;

    // Same choice that parseResponse repeats for view replies. For example, CONSULTING_VIEW with
    // useAltLogin false gives cb and the key cb_m_idx; PRESET_SORT with useAltLogin true gives BMC
    // and the key BMC_m_idx.
    String prefix = reqType.name().contains("CONSULTING") ? useAltLogin ? "ds" : "cb" : useAltLogin ? "BMC" : "BMCC";

    // The member index comes from DeviceIdHelper on this device, not from any reply. The
    // preset-list and view parsing reads the same helper again when it builds records.
    addParam(prefix+"_m_idx", DeviceIdHelper.getMemberIdx(context));

  }

  /**
   * Builds the DetailState from the raw reply. Only JSONException and NullPointerException are
   * caught here. Other runtime exceptions thrown while parsing, such as NumberFormatException from
   * Integer.parseInt or IllegalArgumentException from an enum valueOf, leave the method. The
   * state's fields are set only at the end, after whichever branch ran.
   */
  @Override
  public DetailState parseResponse(String res) {

    DetailState  rv = new DetailState();

    // These defaults survive only when a NullPointerException is caught, because every successful
    // branch and the JSON error path overwrite both values.
    String resultFlag = "N", resultMessage = "서버와의 연결에 실패하였습니다.\n네트워크 연결 상태를 확인해주세요.", count = null;
    // list stays null for the save, modify, delete and sort kinds, which read only result and
    // message. count is set only by CONSULTING_LIST.
    ArrayList list = null;
    // Placeholder that the list and view branches overwrite before use. The preset-list branch
    // ignores it and writes BMC_ or BMCC_ keys in full.
    String prefix = "cb";

    try {
      JSONObject jobj = new JSONObject(res);

      if (requestType == RequestType.CONSULTING_LIST) { // 임시 저장 리스트 : LIST.

        // Consultation rows carry ds_ keys under alternate login and cb_ keys otherwise, matching
        // the prefix the constructor sent.
        prefix = useAltPrefix?"ds":"cb";

        // COUNT is read as text and passed to the state unchanged. A missing COUNT throws
        // JSONException, which sends control to the catch that re-reads result and message.
        count = jobj.getString("COUNT");

        JSONArray jList = jobj.getJSONArray("LIST");
        list = new ArrayList<>();

        for (int i = 0; i < jList.length(); i++) {

          JSONObject jobjCal = jList.getJSONObject(i);
          ConsultingItem plan = new ConsultingItem();
          plan.setIdx(jobjCal.getString(prefix+"_idx"));
          plan.setName(jobjCal.getString(prefix+"_data_1"));
          plan.setPlanName(jobjCal.getString(prefix+"_data_2"));
          plan.setPlanClass(jobjCal.getString(prefix+"_data_3"));

          // Splits the stored carrier text into a main and a secondary carrier. The code reads two
          // entries from the result.
          Carrier[] data4 = Carrier.parsePair(jobjCal.getString(prefix+"_data_4"));
          plan.setCarrier(data4[0]);
          plan.setSubCarrier(data4[1]);

          // A path beginning with a slash gets the base URL first. When the resolved value is
          // empty, the raw _data_img_path is used instead, but only if that is non-empty.
          // Otherwise the empty value is kept.
          String imagePath = resolveImageUrl(getAppContext(), jobjCal.getString(prefix+"_data_img"));
          if (StringUtil.isEmpty(imagePath)) {
            String fallback = jobjCal.getString(prefix+"_data_img_path");
            if (!StringUtil.isEmpty(fallback)) {
              imagePath = fallback;
            }
          }
          plan.setImage(imagePath);

          plan.setRegDate(jobjCal.getString(prefix+"_regdate"));
          list.add(plan);
        }

        // Success is reported only after every row has parsed. A JSONException on any row discards
        // the partial list through the catch below.
        resultFlag = "Y";
        resultMessage = "";

      } else if (requestType == RequestType.CONSULTING_OVERWRITE) { // 저장목록 덮어씌우기 : LIST.

        // Same row mapping as CONSULTING_LIST, but the reply carries no COUNT, so count stays
        // null.
        prefix = useAltPrefix?"ds":"cb";

        JSONArray jList = jobj.getJSONArray("LIST");
        list = new ArrayList<>();

        for (int i = 0; i < jList.length(); i++) {

          JSONObject jobjCal = jList.getJSONObject(i);
          ConsultingItem plan = new ConsultingItem();
          plan.setIdx(jobjCal.getString(prefix+"_idx"));
          plan.setName(jobjCal.getString(prefix+"_data_1"));
          plan.setPlanName(jobjCal.getString(prefix+"_data_2"));
          plan.setPlanClass(jobjCal.getString(prefix+"_data_3"));

          Carrier[] data4 = Carrier.parsePair(jobjCal.getString(prefix+"_data_4"));
          plan.setCarrier(data4[0]);
          plan.setSubCarrier(data4[1]);

          String imagePath = resolveImageUrl(getAppContext(), jobjCal.getString(prefix+"_data_img"));
          if (StringUtil.isEmpty(imagePath)) {
            String fallback = jobjCal.getString(prefix+"_data_img_path");
            if (!StringUtil.isEmpty(fallback)) {
              imagePath = fallback;
            }
          }
          plan.setImage(imagePath);

          plan.setRegDate(jobjCal.getString(prefix+"_regdate"));
          list.add(plan);
        }

        resultFlag = "Y";
        resultMessage = "";

      } else if(requestType == RequestType.PRESET_LIST) { // 즐겨찾기 리스트 : LIST.

        // The alternate layout yields one PlanRecord summary per row, with a display string of
        // applied benefits. The keys here are written with the literal BMC_ prefix rather than the
        // prefix variable.
        if (useAltPrefix) {
          list = new ArrayList<>();
          JSONArray jList = jobj.getJSONArray("LIST");

          for (int i = 0; i < jList.length(); i++) {
            JSONObject jobjCal = jList.getJSONObject(i);

            // data4 starts as two nulls. It is split by parsePair only when Carrier.find does not
            // match the whole _data_4 text, so a text matched as one carrier leaves both entries
            // null for the labels and records below.
            Carrier[] data4 = new Carrier[2];
            if (Carrier.find(jobjCal.getString("BMC_data_4")) == null) {
              data4 = Carrier.parsePair(jobjCal.getString("BMC_data_4"));
            }

            // Collects benefit labels joined by ", ". For example, _data_24 = 1, _data_14
            // non-empty and every other test failing gives the bundle name followed by ", 선할인카드".
            // When nothing is added, the record shows 미적용.
            StringBuilder benefits = new StringBuilder();
            // getInt throws JSONException when the value cannot be read as a number, and that
            // abandons the whole list through the outer catch.
            if (jobjCal.getInt("BMC_data_24") > 0) {
              benefits.append(CarrierLabels.bundleName(data4[0], data4[1]));
            }
            if (!StringUtil.isEmpty(jobjCal.getString("BMC_data_14"))) {
              if (benefits.length() > 0) {
                benefits.append(", ");
              }
              benefits.append("선할인카드");
            }
            // Only _data_177 is checked for JSON null before it is read as text. The other text
            // keys are read directly.
            if (!jobjCal.isNull("BMC_data_177") && !StringUtil.isEmpty(jobjCal.getString("BMC_data_177"))) {
              if (benefits.length() > 0) {
                benefits.append(", ");
              }
              benefits.append("수납카드");
            }
            if (!StringUtil.isEmpty(jobjCal.getString("BMC_data_16"))) {
              if (benefits.length() > 0) {
                benefits.append(", ");
              }
              benefits.append("청구할인카드");
            }
            if (jobjCal.getInt("BMC_data_125") > 0) {
              if (benefits.length() > 0) {
                benefits.append(", ");
              }
              benefits.append("수납금");
            }
            if (jobjCal.getInt("BMC_data_240") > 0) {
              if (benefits.length() > 0) {
                benefits.append(", ");
              }
              benefits.append("기타지원");
            }

            // Extra names and counts are paired by position. Names "A,B" with counts "0,2" add
            // only B. counts must have at least as many entries as names, and each non-empty count
            // must parse as an integer.
            String[] extraNames = jobjCal.getString("BMC_data_206").split(",");
            String[] extraCounts = jobjCal.getString("BMC_data_207").split(",");
            for (int idx = 0; idx < extraNames.length; idx++) {
              if (extraCounts[idx].length() > 0 && Integer.parseInt(extraCounts[idx]) > 0) {
                if (benefits.length() > 0) {
                  benefits.append(", ");
                }
                benefits.append(extraNames[idx]);
              }
            }

            // - KT / LG .
            ProductItem[] products = null;
            // Product items exist only for KT and LG rows. For any other carrier, including the
            // null case above, products stays null and no product label is added.
            if (data4[0] == Carrier.KT || data4[0] == Carrier.LG) {

              String hcare = jobjCal.getString("BMC_data_138");
              String packCodeStr = jobjCal.getString("BMC_data_171");

              int[] counts;
              // Per-product counts. A comma list is parsed entry by entry. A single value that
              // does not parse, such as an empty string, becomes one count of 1.
              if (hcare.contains(",")) {
                String[] hcareCode = hcare.split(",");
                counts = new int[hcareCode.length];
                for (int idx = 0; idx < counts.length; idx++) {
                  counts[idx] = Integer.parseInt(hcareCode[idx]);
                }
              } else {
                try {
                  counts = new int[]{Integer.parseInt(hcare)};
                } catch (Exception e) {
                  counts = new int[]{1};
                  e.printStackTrace();
                }
              }

              // Product codes come from _data_171 and are matched by enum name. In the comma case,
              // a code that does not match leaves its slot null.
              ProductCode[] packCodes;
              if (packCodeStr.contains(",")) {
                String[] packCodeArr = packCodeStr.split(",");
                packCodes = new ProductCode[packCodeArr.length];
                for (int idx = 0; idx < packCodes.length; idx++) {
                  try {
                    packCodes[idx] = ProductCode.valueOf(packCodeArr[idx]);
                  } catch (Exception e) {
                  }
                }
              } else {
                // A single unmatched code nulls the whole array. The check below does the same for
                // a comma list with any null slot.
                try {
                  packCodes = new ProductCode[]{ProductCode.valueOf(packCodeStr)};
                } catch (Exception e) {
                  packCodes = null;
                }
              }

              // - pack code 에러 있을 시 pack codes is null .
              if (packCodes != null) {
                // One bad code cancels all products for the row, so no partial product label is
                // ever built.
                for (ProductCode packCode : packCodes) {
                  if (packCode == null) {
                    packCodes = null;
                    break;
                  }
                }
              }

              // Counts are assigned by position. A product past the end of counts keeps the count
              // ProductItem starts with.
              ArrayList<ProductItem> items = new ArrayList<>();
              if (packCodes != null) {
                for (int idx = 0; idx < packCodes.length; idx++) {
                  ProductItem item = new ProductItem(packCodes[idx]);
                  if (idx < counts.length) {
                    item.setCount(counts[idx]);
                  }
                  items.add(item);
                }
                products = items.toArray(new ProductItem[0]);
              }
            }

            if (products != null) {
              // Null products are skipped, and the label is added only when the counts sum above
              // zero. Codes whose counts are all 0 add nothing.
              int productTotal = 0;
              for (ProductItem product : products) {
                if (product != null) {
                  productTotal += product.getCount();
                }
              }

              if (productTotal > 0) {
                // For KT, each counted product contributes its label. The brand prefix and the
                // character after it are cut off unless the label contains the BORAM120 prefix; a
                // brand prefix 3 characters long removes the first 4 characters.
                if (data4[0] == Carrier.KT) {
                  if (benefits.length() > 0) {
                    benefits.append(", ");
                  }
                  StringBuilder names = new StringBuilder();
                  for (ProductItem product : products) {
                    if (product != null && product.getCode() != null && product.getCount() != 0) {
                      String label = product.getCode().getLabel();
                      String brand = product.getCode().getPrefix(true);
                      if (!label.contains(ProductCode.BORAM120.getPrefix(true))) {
                        label = label.substring(brand.length() + 1);
                      }
                      // The label is compared with everything collected so far, so a label is
                      // skipped only when it equals that whole text, for example a repeat of the
                      // only label collected so far.
                      if (!names.toString().equals(label)) {
                        if (names.length() > 0) {
                          names.append("/");
                        }
                        names.append(label);
                      }
                    }
                  }
                  // Three outcomes. Exactly the BORAM120 label is added bare. Any other non-empty
                  // name list is added after the KYOWON85V3 prefix and a space. An empty list,
                  // possible when no product had a non-zero count, adds both brand prefixes joined
                  // by "/".
                  if (names.toString().equals(ProductCode.BORAM120.getLabel())) {
                    benefits.append(names);
                  } else if (names.length() > 0) {
                    benefits.append(ProductCode.KYOWON85V3.getPrefix(true));
                    benefits.append(" ");
                    benefits.append(names);
                  } else {
                    benefits.append(ProductCode.KYOWON85V3.getPrefix(true));
                    benefits.append("/");
                    benefits.append(ProductCode.BORAM120.getPrefix(true));
                  }
                } else {
                  // Non-KT products, which here means LG, are joined by "/" and then collapsed
                  // into one of a few fixed labels.
                  if (benefits.length() > 0) {
                    benefits.append(", ");
                  }
                  StringBuilder names = new StringBuilder();
                  for (ProductItem product : products) {
                    if (product != null && product.getCode() != null && product.getCount() != 0) {
                      if (names.length() > 0) {
                        names.append("/");
                      }
                      names.append(product.getCode().getLabel());
                    }
                  }
                  String productLabel;
                  if (names.length() == 0) {
                    productLabel = ProductCode.SONO594.getPrefix(true);
                  } else {
                    // If the names contain both the SONO594 and the SONOLIFECARE labels, the fixed
                    // combined text is used. If they contain only one of them, that one's short
                    // text is used. Otherwise the joined names are used as they are. An empty name
                    // list falls back to the SONO594 prefix.
                    productLabel = names.toString().contains(ProductCode.SONO594.getLabel())
                        && names.toString().contains(ProductCode.SONOLIFECARE.getLabel())
                        ? "소노U/New 라이프"
                        : names.toString().contains(ProductCode.SONO594.getLabel()) ? "소노U"
                        : names.toString().contains(ProductCode.SONOLIFECARE.getLabel()) ? "New 라이프"
                        : names.toString();
                  }
                  benefits.append(productLabel);
                }
              }
            }

            // The literal text null, which is how a JSON null reads back through getString here,
            // is shown as 미적용 (not applied). The same rule applies to P_plan_name below.
            String psName = jobjCal.getString("PS_name").equals("null") ? "미적용" : jobjCal.getString("PS_name");
            String planName;
            if (jobjCal.getString("P_plan_name").equals("null")) {
              planName = "미적용";
            } else {
              planName = jobjCal.getString("P_plan_name");
            }
            // A positive dual-line number appends " + " and the main carrier's display name to the
            // plan name. A JSON null or an empty value adds nothing.
            if (!jobjCal.isNull("BMC_dual_number") && getIntOrZero(jobjCal, "BMC_dual_number") > 0) {
              planName = planName + " + " + CarrierNames.Companion.nameOf(data4[0]);
            }

            // _data_68 = Y labels the row with the carrier-specific subsidy name plus " 적용". Any
            // other value labels it with the fixed selective-contract text.
            StringBuilder subsidy = new StringBuilder();
            if (jobjCal.getString("BMC_data_68").equals("Y")) {
              subsidy.append(CarrierLabels.subsidyName(data4[0], data4[1]));
              subsidy.append(" 적용");
            } else {
              subsidy.append("선택약정 적용");
            }

            // The member index is taken from this device rather than from the row. The benefit
            // text falls back to 미적용 when no label was added.
            PlanRecord plan = new PlanRecord(
                jobjCal.getString("BMC_idx"),
                DeviceIdHelper.getMemberIdx(getAppContext()),
                jobjCal.getString("BMC_order"),
                jobjCal.getString("BMC_data_1"),
                data4[0],
                data4[1],
                psName,
                planName,
                subsidy.toString(),
                (benefits.toString().length() > 0) ? benefits.toString() : "미적용");

            list.add(plan);
          }

        } else {
          // The non-alternate layout yields one PlanDetail summary per row. Its columns come from
          // paired comma lists rather than from benefit flags.
          list = new ArrayList<>();
          JSONArray jList = jobj.getJSONArray("LIST");

          for (int i = 0; i < jList.length(); i++) {
            JSONObject jobjCal = jList.getJSONObject(i);

            Carrier[] data4 = new Carrier[2];
            if(Carrier.find(jobjCal.getString("BMCC_data_4")) == null ) {
              data4 = Carrier.parsePair(jobjCal.getString("BMCC_data_4"));
            }

            // Each pair below is a value list and a matching suffix list, combined position by
            // position by joinNonEmpty.
            String[] sim3gb = jobjCal.getString("BMCC_data_200").split(",");
            String[] sim3gq = jobjCal.getString("BMCC_data_205").split(",");

            String[] sim5gb = jobjCal.getString("BMCC_data_235").split(",");
            String[] sim5gq = jobjCal.getString("BMCC_data_240").split(",");

            String[] memo3gb = jobjCal.getString("BMCC_data_166").split(",");
            String[] memo3gq = jobjCal.getString("BMCC_data_172").split(",");

            String[] memo5gb = jobjCal.getString("BMCC_data_245").split(",");
            String[] memo5gq = jobjCal.getString("BMCC_data_251").split(",");

            String subTitle = jobjCal.getString("BMCC_data_210");
            String card = jobjCal.getString("BMCC_data_217");
            String payStr = jobjCal.getString("BMCC_data_232");
            String payMonth = jobjCal.getString("BMCC_data_230");

            // Only LG and SKT rows get this memo. For LG it is built from the three raw key
            // values; for SKT it is built from the two split lists. Every other carrier, including
            // the null case, shows 미적용.
            String memo = "";
            if(data4[0] == Carrier.LG) {
              memo = formatWithSuffix(jobjCal.getString("BMCC_data_166"), jobjCal.getString("BMCC_data_196"), jobjCal.getString("BMCC_data_172"));

            } else if(data4[0] == Carrier.SKT) {
              memo = buildCarrierLabel(memo3gb, memo3gq);
            }

            // The description is filled only for the SOHO charge type. An absent, null or empty
            // _data_222 gives an empty description, and a value that is not a ChargeType name
            // throws IllegalArgumentException, which is not caught here.
            String planDescription = "";
            if (jobjCal.isNull("BMCC_data_222") || StringUtil.isEmpty(jobjCal
                .getString("BMCC_data_222")) || !ChargeType.valueOf(jobjCal.getString("BMCC_data_222"))
                .equals(ChargeType.SOHO)) {
              planDescription = "";
            } else {

              // The arguments map _data_210 to the leading title, _data_217 to the item names,
              // _data_230 to their amounts and _data_232 to the trailing suffix.
              String subscription = buildAmountSummary(subTitle, card, payMonth, payStr);

              if (StringUtil.isEmpty(subscription)) {
                subscription = "미적용";
              }

              planDescription = subscription;
            }

            // Each column falls back to 미적用 when empty, except planDescription, which can stay
            // empty. joinNonEmpty runs twice per column, once for the test and once for the value.
            PlanDetail plan = new PlanDetail(
                jobjCal.getString("BMCC_idx"),
                DeviceIdHelper.getMemberIdx(getAppContext()),
                jobjCal.getString("BMCC_order"),
                jobjCal.getString("BMCC_data_1"),
                data4[0],
                data4[1],
                (joinNonEmpty(sim3gb, sim3gq).length() > 0) ? joinNonEmpty(sim3gb, sim3gq) : "미적용",
                (joinNonEmpty(sim5gb, sim5gq).length() > 0) ? joinNonEmpty(sim5gb, sim5gq) : "미적용",
                (memo.length() > 0) ? memo : "미적용",
                (joinNonEmpty(memo5gb, memo5gq).length() > 0) ? joinNonEmpty(memo5gb, memo5gq) : "미적용",
                planDescription);

            list.add(plan);
          }
        }

        resultFlag = "Y";
        resultMessage = "";

      } else if (requestType != RequestType.CONSULTING_VIEW && requestType != RequestType.PRESET_VIEW) {

        // Save, modify, delete and sort replies only report outcome. Both keys must be present, or
        // the catch below reads them again and then reports a parse failure.
        resultFlag = jobj.getString("result");
        resultMessage = jobj.getString("message");

      } else { // CONSULTING_VIEW, PRESET_VIEW.

        // Same prefix rule as the constructor: ds or cb for CONSULTING_VIEW, BMC or BMCC for
        // PRESET_VIEW.
        prefix = requestType == RequestType.CONSULTING_VIEW ? useAltPrefix ? "ds" : "cb" : useAltPrefix ? "BMC" : "BMCC";

        String companyStampURL = "";
        String companyStampSVGURL = "";
        // Stamp and signature images exist only in consultation views, so for PRESET_VIEW both
        // URLs stay empty.
        if(requestType == RequestType.CONSULTING_VIEW) {
          companyStampURL = resolveImageUrl(getAppContext(), jobj.getString(prefix + "_data_img"));
          if (StringUtil.isEmpty(companyStampURL)) {
            String fallback = jobj.getString(prefix + "_data_img_path");
            if (!StringUtil.isEmpty(fallback)) {
              companyStampURL = fallback;
            }
          }
          // A JSON-null signature becomes empty, and then _data_sign_path is used when it is
          // non-empty. _data_sign_path must still be present, or getString throws.
          companyStampSVGURL = jobj.isNull(prefix + "_data_sign") ? "" : resolveImageUrl(getAppContext(), jobj.getString(prefix + "_data_sign"));
          if (StringUtil.isEmpty(companyStampSVGURL)) {
            String fallback = jobj.getString(prefix + "_data_sign_path");
            if (!StringUtil.isEmpty(fallback)) {
              companyStampSVGURL = fallback;
            }
          }
        }

        // Alternate layout (ds or BMC keys). It builds a single PlanRecord with benefit infos,
        // contract terms, product items and, for bundle kinds, an AbstractPlan.
        if (useAltPrefix) {

          // The list exists before parsing starts, so a JSONException later in this branch leaves
          // an empty list in the result rather than null.
          list = new ArrayList<>();

          /* 약정 */
          String[] AGREEMENT_MONTHS = new String[5];
          // All four contract arrays have five positions. An entry that is never filled keeps
          // null, 0 or false.
          String[] AGREEMENT_PRICES = new String[5];
          int[] AGREEMENT_INTERVALS = new int[5];
          boolean[] AGREEMENT_PRESTART = new boolean[5];

          // A JSON-null _data_216 selects the older layout with one key per value. Otherwise each
          // quantity arrives as one ", "-joined list.
          if (jobj.isNull(prefix + "_data_216")) {

            // Months sit in consecutive keys _data_45 through _data_49.
            for (int idx = 0; idx < 5; idx++) { // 약정 개월.
              AGREEMENT_MONTHS[idx] = jobj.getString(prefix + "_data_" + (45 + idx));
            }
            for (int idx = 0; idx < 5; idx++) {
              // Price, interval and pre-start flag repeat every three keys. For idx 2 they are
              // _data_56, _data_57 and _data_58.
              AGREEMENT_PRICES[idx] = jobj.getString(prefix + "_data_" + (50 + (idx * 3)));
              AGREEMENT_INTERVALS[idx] = getIntOrZero(jobj, prefix + "_data_" + (51 + (idx * 3)));
              AGREEMENT_PRESTART[idx] = getYesNo(jobj, prefix + "_data_" + (52 + (idx * 3)));

            }

          } else {

            // The limit of 5 caps the list at five pieces, so the arrays replaced here can be
            // shorter than five but never longer.
            AGREEMENT_MONTHS = jobj.getString(prefix + "_data_216").split(", ", 5);
            AGREEMENT_PRICES = jobj.getString(prefix + "_data_217").split(", ", 5);
            String[] temp = jobj.getString(prefix + "_data_218").split(", ", 5);
            // Blank intervals become 0. When the list has fewer than five pieces, the remaining
            // positions keep 0, and in the loop below false.
            for (int idx = 0; idx < temp.length; idx++) {
              AGREEMENT_INTERVALS[idx] = (StringUtil.isEmpty(temp[idx])) ? 0 : Integer.parseInt(temp[idx]);
            }

            temp = jobj.getString(prefix + "_data_219").split(", ", 5);
            for (int idx = 0; idx < temp.length; idx++) {
              AGREEMENT_PRESTART[idx] = temp[idx].equals("Y");
            }
          }

          // 라이트
          List<String> liteHeadline = new ArrayList<>();
          // The bracketed list loses its first and last characters and all spaces, then is split
          // on commas. "[a, b]" becomes [a, b]. Any failure, such as an empty value where
          // substring(1, -1) throws, leaves the empty list.
          try {
            String liteStr = jobj.getString(prefix + "_data_136");
            liteStr = liteStr.substring(1, liteStr.length() - 1);
            liteStr = liteStr.replace(" ", "");
            List<String> strings = Arrays.asList(liteStr.split(","));
            liteHeadline = new ArrayList<>(strings);
          } catch (Exception e) {
          }
          // 프리미엄
          List<String> premiumHeadline = new ArrayList<>();
          // Same handling as the lite list, applied to _data_238.
          try {
            String premiumStr = jobj.getString(prefix + "_data_238");
            premiumStr = premiumStr.substring(1, premiumStr.length() - 1);
            premiumStr = premiumStr.replace(" ", "");
            List<String> strings = Arrays.asList(premiumStr.split(","));
            premiumHeadline = new ArrayList<>(strings);
          } catch (Exception e) {
          }

          // Spec.
          PlanSpecDetail spec = new PlanSpecDetail();
          // The spec block occupies _data_146 through _data_157. Enum fields that do not match
          // fall back to TYPE_NULL for the type and PRICE for the price kind.
          spec.setName(jobj.getString(prefix + "_data_146"));
          spec.setDescription(jobj.getString(prefix + "_data_147"));
          SubscriptionType specType;
          try {
            specType = SubscriptionType.valueOf(jobj.getString(prefix + "_data_148"));
          } catch (Exception e) {
            specType = SubscriptionType.TYPE_NULL;
          }
          spec.setSpecType(specType);

          spec.setPrice(getIntOrZero(jobj, prefix + "_data_149"));
          ModelType priceKind = ModelType.PRICE;
          try {
            priceKind = ModelType.valueOf(jobj.getString(prefix + "_data_150"));
          } catch (Exception e) {
          }
          spec.setPriceKind(priceKind);

          // Spaces are removed, then each comma-separated piece must parse as an int, or
          // NumberFormatException leaves parseResponse. An empty value leaves the spec's
          // installments unset.
          String hire = jobj.getString(prefix + "_data_151");
          if (!StringUtil.isEmpty(hire)) {
            hire = hire.replaceAll(" ", "");
            hire = hire.replace(" ", "");
            String[] hires = hire.split(",");
            int[] gidays = new int[hires.length];
            for (int idx = 0; idx < hires.length; idx++) {
              gidays[idx] = Integer.parseInt(hires[idx]);
            }
            spec.setInstallments(gidays);
          }

          spec.setPeriod(getIntOrZero(jobj, prefix + "_data_152"));
          spec.setIncluded(getYesNo(jobj, prefix + "_data_153"));
          spec.setOptional(getYesNo(jobj, prefix + "_data_154"));
          spec.setDiscount(getIntOrZero(jobj, prefix + "_data_155"));
          spec.setLimit(getIntOrZero(jobj, prefix + "_data_157"));

          // _data_68 = Y also decides the fallback contract type below.
          boolean noContract = getYesNo(jobj, prefix + "_data_68");
          String subsidyStr = jobj.getString(prefix + "_data_142");
          // Written in full because the imported ContractType is the bundle package's type, used
          // later as info1.
          model.ContractType subsidyType;
          // An unrecognised _data_142 becomes GONGSI when _data_68 is Y and CHOICE otherwise.
          try {
            subsidyType = model.ContractType.valueOf(subsidyStr);
          } catch (Exception e) {
            if (noContract) {
              subsidyType = model.ContractType.GONGSI;
            } else {
              subsidyType = model.ContractType.CHOICE;
            }
          }

          ExtraOption extraOption = ExtraOption.NONE;
          try {
            extraOption = ExtraOption.valueOf(jobj.getString(prefix + "_data_156"));
          } catch (Exception e) {
          }

          // 요금제.
          ProductItem[] data16 = null;
          // Carrier pair from _data_4. The first entry drives the product parsing, the pass-type
          // fallback and the premium-type fallback.
          Carrier[] data4 = Carrier.parsePair(jobj.getString(prefix + "_data_4"));
          Carrier data4_main = data4[0];

          // - KT / LG .
          if (data4_main == Carrier.KT || data4_main == Carrier.LG) {

            // Counts, timings and product codes are parallel comma lists, matched by position in
            // the loop further down.
            String hcare = jobj.getString(prefix + "_data_138");
            String ymasket = jobj.getString(prefix + "_data_139");
            String packCodeStr = jobj.getString(prefix + "_data_171");

            int[] data19;
            // Every comma-separated count must parse as an int. A single value that does not parse
            // becomes 1, as in the preset list.
            if (hcare.contains(",")) {

              String[] hcareCode = hcare.split(",");
              data19 = new int[hcareCode.length];
              for (int i = 0; i < data19.length; i++) {
                data19[i] = Integer.parseInt(hcareCode[i]);
              }

            } else {

              data19 = new int[1];
              try {
                data19[0] = Integer.parseInt(hcare);
              } catch (Exception e) {
                data19[0] = 1;
                e.printStackTrace();
              }
            }

            TimingOption[] data20;
            // In the comma case, each piece must be an exact TimingOption name, or
            // IllegalArgumentException leaves the method. A single value matches by its Korean
            // text or its enum name, and anything else becomes NONE.
            if (ymasket.contains(",")) {

              String[] ymasketCode = ymasket.split(",");
              data20 = new TimingOption[ymasketCode.length];
              for (int i = 0; i < data20.length; i++) {
                data20[i] = TimingOption.valueOf(ymasketCode[i]);
              }

            } else if (ymasket.contains("이전") || ymasket.equals(TimingOption.EARLY.name())) {

              data20 = new TimingOption[]{
                  TimingOption.EARLY
              };

            } else if (ymasket.contains("이후") || ymasket.equals(TimingOption.LATE.name())) {

              data20 = new TimingOption[]{
                  TimingOption.LATE
              };

            } else {

              data20 = new TimingOption[1];
              data20[0] = TimingOption.NONE;
            }

            // In the comma case, an unknown code leaves a null slot, which the check below turns
            // into a null array.
            ProductCode[] packCodes = null;
            if (packCodeStr.contains(",")) { // KT/LG pack products.

              String[] packCodeArr = packCodeStr.split(",");
              packCodes = new ProductCode[packCodeArr.length];
              for (int idx = 0; idx < packCodes.length; idx++) {
                try {
                  packCodes[idx] = ProductCode.valueOf(packCodeArr[idx]);
                } catch (Exception e) {
                }
              }
            } else {

              try {
                // The array is allocated before valueOf, so an unknown single code leaves a
                // one-element array holding null rather than a null array.
                packCodes = new ProductCode[1];
                packCodes[0] = ProductCode.valueOf(packCodeStr);

              } catch (Exception e) {
              }
            }

            // - pack code 에러 있을 시 pack codes is null .
            if (packCodes != null) {
              // Any null slot cancels all products, so data16 below ends up null rather than
              // partly filled.
              for (ProductCode packCode : packCodes) {
                if (packCode == null) {
                  packCodes = null;
                  break;
                }
              }
            }

            // Counts and timings are applied only where their lists reach this position. Shorter
            // lists leave the later items with ProductItem's starting values.
            ArrayList<ProductItem> plans = new ArrayList<>();
            ProductItem plan;
            if (packCodes != null) {
              for (int i = 0; i < packCodes.length; i++) {

                plan = new ProductItem(packCodes[i]);

                if (i < data19.length) {
                  plan.setCount(data19[i]);
                }
                if (i < data20.length) {
                  plan.setTiming(data20[i]);
                }

                plans.add(plan);
              }
              data16 = plans.toArray(new ProductItem[plans.size()]);

            } else {
              // Also null for carriers other than KT and LG, since this assignment and the one
              // above are inside that block.
              data16 = null;
            }
          }

          BenefitInfo _Member, _Junior, _Welfare;
          // Three fixed benefit groups. Each reads text and numeric keys; blank numbers become 0
          // through getIntOrZero, and zeros fill the positions a group has no key for.
          _Member = new BenefitInfo(jobj.getString(prefix + "_data_75"), jobj.getString(prefix + "_data_14"), jobj.getString(prefix + "_data_110"), getIntOrZero(jobj, prefix + "_data_112"), getIntOrZero(jobj, prefix + "_data_112"), getIntOrZero(jobj, prefix + "_data_111"), getIntOrZero(jobj, prefix + "_data_15"), 0, getIntOrZero(jobj, prefix + "_data_184"), getIntOrZero(jobj, prefix + "_data_183"), jobj.getString(prefix + "_data_185"));
          _Junior = new BenefitInfo(jobj.getString(prefix + "_data_76"), jobj.getString(prefix + "_data_16"), jobj.getString(prefix + "_data_113"), getIntOrZero(jobj, prefix + "_data_17"), getIntOrZero(jobj, prefix + "_data_17"), getIntOrZero(jobj, prefix + "_data_186"), 0, 0, getIntOrZero(jobj, prefix + "_data_188"), getIntOrZero(jobj, prefix + "_data_187"), jobj.getString(prefix + "_data_189"));
          _Welfare = new BenefitInfo(jobj.getString(prefix + "_data_176"), jobj.getString(prefix + "_data_177"), "", 0, 0, getIntOrZero(jobj, prefix + "_data_179"), getIntOrZero(jobj, prefix + "_data_178"), 0, 0, 0, "");
          String[] Bean, Biase, Earlymonth, Prepay, Installment, Benefit3to10percent, Benefit11to20percent, Benefit21to30percent;

          // Each list is split with a limit equal to the piece count of _data_196. A positive
          // limit keeps trailing empty pieces, so with _data_196 "a, b, c", a _data_197 of "x, , "
          // gives [x, "", ""] and positions stay aligned. No list can come out longer than the
          // names.
          Bean = jobj.getString(prefix + "_data_196").split(", ", jobj.getString(prefix + "_data_196").split(", ").length);
          Biase = jobj.getString(prefix + "_data_197").split(", ", jobj.getString(prefix + "_data_196").split(", ").length);
          Earlymonth = jobj.getString(prefix + "_data_198").split(", ", jobj.getString(prefix + "_data_196").split(", ").length);
          Prepay = jobj.getString(prefix + "_data_199").split(", ", jobj.getString(prefix + "_data_196").split(", ").length);
          Installment = jobj.getString(prefix + "_data_200").split(", ", jobj.getString(prefix + "_data_196").split(", ").length);
          Benefit3to10percent = jobj.getString(prefix + "_data_201").split(", ", jobj.getString(prefix + "_data_196").split(", ").length);
          Benefit11to20percent = jobj.getString(prefix + "_data_202").split(", ", jobj.getString(prefix + "_data_196").split(", ").length);
          Benefit21to30percent = jobj.getString(prefix + "_data_203").split(", ", jobj.getString(prefix + "_data_196").split(", ").length);

          ArrayList<BenefitInfo> juniors = new ArrayList<>();

          // One extra benefit per non-empty name. Blank numeric cells become 0, and every
          // non-blank one must parse as an int.
          for (int i = 0; i < Bean.length; i++) {
            if(StringUtil.isEmpty(Bean[i]))
              continue;

            String name = Bean[i], callPlan = Biase[i], useDate = Earlymonth[i];
            int prepayment = StringUtil.isEmpty(Prepay[i]) ? 0 : Integer.parseInt(Prepay[i]);
            int installment = StringUtil.isEmpty(Prepay[i]) ? 0 : Integer.parseInt(Prepay[i]);
            int DOT3to10 = StringUtil.isEmpty(Installment[i]) ? 0 : Integer.parseInt(Installment[i]);
            int DOT11to20 = StringUtil.isEmpty(Benefit3to10percent[i]) ? 0 : Integer.parseInt(Benefit3to10percent[i]);
            int DOT21to30 = StringUtil.isEmpty(Benefit11to20percent[i]) ? 0 : Integer.parseInt(Benefit11to20percent[i]);
            String bnpc = Benefit21to30percent[i];

            juniors.add(new BenefitInfo(name, callPlan, useDate, prepayment, installment, DOT3to10, 0, 0, DOT11to20, DOT21to30, bnpc));
          }

          // An unknown pass type defaults by main carrier: SKT to SK_PREMIUM_PASS, KT to
          // KT_SIMPLE_COURSE, LG to LG_SIX_PLAN, and anything else to NONE.
          PassType passType;
          try {
            passType = PassType.valueOf(jobj.getString(prefix + "_data_228"));
          } catch (Exception e) {
            passType = data4[0] == Carrier.SKT ? PassType.SK_PREMIUM_PASS
                : data4[0] == Carrier.KT ? PassType.KT_SIMPLE_COURSE
                : data4[0] == Carrier.LG ? PassType.LG_SIX_PLAN : PassType.NONE;
          }

          // An unknown or empty join type defaults to CHANGE.
          ChangeType joinType;
          try {
            joinType = ChangeType.valueOf(jobj.getString(prefix + "_data_237"));
          } catch (Exception e) {
            joinType = ChangeType.CHANGE;
          }

          // A value such as "3+" keeps its number and sets the plus flag.
          int support;
          // An empty value gives 0 without the catch, since getIntOrZero handles blanks.
          // Non-numeric text without a plus also gives 0 and no flag.
          boolean supportPlus;
          try {
            support = getIntOrZero(jobj, prefix + "_data_124");
            supportPlus = false;
          } catch (NumberFormatException e) {
            String supportStr = jobj.getString(prefix + "_data_124");
            if (supportStr.contains("+")) {
              support = Integer.parseInt(supportStr.substring(0, supportStr.indexOf("+")));
              supportPlus = true;
            } else {
              support = 0;
              supportPlus = false;
            }
          }

          // Signature and the four fields read under this flag are filled only for consultation
          // views. Preset views pass empty strings even when the keys exist.
          boolean isView = requestType == RequestType.CONSULTING_VIEW;
          // Arguments are positional and must stay in the constructor's order. Some keys, such as
          // _data_241, _data_242 and _data_245, are optional and default to empty text.
          PlanRecord detail = new PlanRecord(
              jobj.getString(prefix + "_m_idx"),
              jobj.getString(prefix + "_data_1"),
              jobj.getString(prefix + "_data_2"),
              jobj.getString(prefix + "_data_3"),
              data4[0],
              data4[1],
              jobj.getString(prefix + "_data_7"),
              jobj.getString(prefix + "_data_8"),
              getIntOrZero(jobj, prefix + "_data_77"),
              getIntOrZero(jobj, prefix + "_data_10"),
              getIntOrZero(jobj, prefix + "_data_141"),
              extraOption,
              getIntOrZero(jobj, prefix + "_data_11"),
              support,
              jobj.getString(prefix + "_data_114"),
              jobj.getString(prefix + "_data_12"),
              jobj.getString(prefix + "_data_115"),
              jobj.getString(prefix + "_data_13"),
              jobj.getString(prefix + "_data_213"),
              _Member,
              _Junior,
              _Welfare,
              juniors,
              jobj.getString(prefix + "_data_161"),
              jobj.getString(prefix + "_data_18"),
              jobj.getString(prefix + "_data_169"),
              BillingType.parse(jobj.getString(prefix + "_data_19")),
              getIntOrZero(jobj, prefix + "_data_20"),
              getIntOrZero(jobj, prefix + "_data_162"),
              jobj.getString(prefix + "_data_163"),
              getIntOrZero(jobj, prefix + "_data_164"),
              jobj.getString(prefix + "_data_165"),
              jobj.getString(prefix + "_data_21"),
              BillingType.parse(jobj.getString(prefix + "_data_22")),
              getIntOrZero(jobj, prefix + "_data_23"),
              getIntOrZero(jobj, prefix + "_data_24"),
              getIntOrZero(jobj, prefix + "_data_240"),
              getIntOrZero(jobj, prefix + "_data_231"),
              jobj.getString(prefix + "_data_25"),
              jobj.getString(prefix + "_data_26"),
              getIntOrZero(jobj, prefix + "_data_27"),
              getYesNo(jobj, prefix + "_data_28"),
              jobj.isNull(prefix + "_data_170") ? null : jobj.getString(prefix + "_data_170"),
              getYesNo(jobj, prefix + "_data_175"),
              getIntOrZero(jobj, prefix + "_data_125"),
              getIntOrZero(jobj, prefix + "_data_30"),
              getIntOrZero(jobj, prefix + "_data_31"),
              joinType,
              passType,
              jobj.getString(prefix + "_data_33"),
              getYesNo(jobj, prefix + "_data_35"),
              jobj.getString(prefix + "_data_38"),
              jobj.getString(prefix + "_data_39"),
              getYesNo(jobj, prefix + "_data_40"),
              jobj.getString(prefix + "_data_41"),
              getIntOrZero(jobj, prefix + "_data_42"),
              getYesNo(jobj, prefix + "_data_43"),
              AGREEMENT_MONTHS,
              AGREEMENT_PRICES,
              AGREEMENT_INTERVALS,
              AGREEMENT_PRESTART,
              isView ? jobj.getString(prefix + "_data_65") : "",
              isView ? jobj.getString(prefix + "_data_66") : "",
              isView ? jobj.getString(prefix + "_data_67") : "",
              isView ? jobj.getString(prefix + "_data_74") : "",
              jobj.getString(prefix + "_data_73"),
              isView ? companyStampSVGURL : "",
              companyStampURL,
              noContract,
              getYesNo(jobj, prefix + "_data_71"),
              subsidyType,
              getYesNo(jobj, prefix + "_data_72"),
              liteHeadline,
              getIntOrZero(jobj, prefix + "_data_137"),
              premiumHeadline,
              getIntOrZero(jobj, prefix + "_data_239"),
              data16,
              getYesNo(jobj, prefix + "_data_145"),
              spec,
              jobj.getString(prefix + "_data_193"),
              jobj.getString(prefix + "_data_194"),
              jobj.getString(prefix + "_data_195").split(", ", 5),
              getIntOrZero(jobj, prefix + "_data_214"),
              jobj.getString(prefix + "_data_205"),
              jobj.getString(prefix + "_data_206"),
              jobj.getString(prefix + "_data_207"),
              jobj.getString(prefix + "_data_208"),
              jobj.getString(prefix + "_data_209"),
              jobj.getString(prefix + "_data_210"),
              jobj.getString(prefix + "_data_211"),
              jobj.getString(prefix + "_data_212"),
              supportPlus,
              jobj.optString(prefix + "_data_241", ""),
              jobj.optString(prefix + "_data_242", ""),
              getIntOrZero(jobj, prefix + "_data_243"),
              getYesNo(jobj, prefix + "_data_244"),
              jobj.optString(prefix + "_data_245", ""));

          // _data_246 is required in this layout. A missing or null value throws here, so the
          // outer catch reports the reply's result and message, and the list stays empty.
          if (!jobj.has(prefix + "_data_246") || jobj.isNull(prefix + "_data_246")) {
            throw new JSONException(prefix + "_data_246 missing");
          }
          // Only Y marks the record confirmed.
          detail.setConfirmed(jobj.optString(prefix + "_data_246", "N").equals("Y"));
          detail.setPinned(getYesNo(jobj, prefix + "_data_135"));
          detail.setIdx(jobj.getString(prefix + "_idx"));
          detail.setRegDate(jobj.getString(prefix + "_regdate"));

          // The bundle section runs for bundle plan kinds and for the Gamusa mobile kind.
          // Otherwise the record keeps no bundle.
          String kindName = jobj.getString(prefix + "_data_18");
          PlanKind planKind = PlanKind.fromName(kindName);
          if (PlanKind.isBundleKind(planKind) || PlanKind.TYPE_GAMUSA_MOBILE == PlanKind.fromName(detail.getKindName())) {

            // Index of the empty addon slot, or -1 when none is set. It is used for the addon
            // insert, the slot months and bundle.setEmptySlot.
            int emptySlot = getIntOrZero(jobj, prefix + "_data_100");
            // Five slot terms. The empty slot gets the record's contract months and every other
            // slot gets 24.
            int[] slotMonths = new int[5];
            ArrayList<AddonOption> addons = new ArrayList<>();
            // With _data_166 null, four addons are read from fixed key groups. Otherwise only
            // names are taken from the comma list in _data_166.
            if (jobj.isNull(prefix + "_data_166")) {
              for (int idx = 0; idx < 4; idx++) {
                String addonName = jobj.getString(prefix + "_data_" + (idx + 131));
                // Detail, price, kind and checked repeat every four keys from _data_78, and months
                // every two keys from _data_116. For idx 1 that is _data_82 to _data_85, name
                // _data_132 and months _data_118.
                int base = idx * 4;
                String addonDetail = jobj.getString(prefix + "_data_" + (base + 78));
                int addonPrice = getIntOrZero(jobj, prefix + "_data_" + (base + 79));
                String addonKindStr = jobj.getString(prefix + "_data_" + (base + 80));
                boolean addonChecked = getYesNo(jobj, prefix + "_data_" + (base + 81));
                int addonMonths = getIntOrZero(jobj, prefix + "_data_" + (idx * 2 + 116));
                // Every addon reads the same shared flag, _data_119.
                boolean addonShared = getYesNo(jobj, prefix + "_data_119");
                AddonKind addonKind = AddonKind.NULL;
                // An empty kind becomes AddonKind.NULL. A non-empty kind that is not an enum name
                // throws IllegalArgumentException out of the method.
                if (!StringUtil.isEmpty(addonKindStr)) {
                  addonKind = AddonKind.valueOf(addonKindStr);
                }
                AddonItem addon = new AddonItem();
                addon.setName(addonName);
                addon.setDetail(addonDetail);
                addon.setPrice(addonPrice);
                addon.setKind(addonKind);
                addon.setChecked(addonChecked);
                addon.setMonths(addonMonths);
                addon.setShared(addonShared);
                addons.add(addon);
              }
              // Inserts a blank addon at emptySlot, shifting later ones back. ArrayList.add needs
              // an index from 0 to 4 here, since the list holds four items.
              if (emptySlot != -1) {
                addons.add(emptySlot, new AddonItem());
              }
            } else {
              // Blank names are skipped, so positions in this list need not match the positions in
              // _data_166.
              String[] addonNames = jobj.getString(prefix + "_data_166").split(",");
              for (int idx = 0; idx < addonNames.length; idx++) {
                if (!StringUtil.isEmpty(addonNames[idx])) {
                  AddonOption addon = new AddonItem();
                  addon.setName(addonNames[idx]);
                  addons.add(addon);
                }
              }
            }

            for (int idx = 0; idx < 5; idx++) {
              if (idx == emptySlot) {
                slotMonths[idx] = detail.getContractMonths();
              } else {
                slotMonths[idx] = 24;
              }
            }
            AddonItem[] etc = addons.toArray(new AddonItem[addons.size()]);

            AbstractPlan bundle;
            // Line bundles other than TYPE_SIMPLE get line options. Gamusa mobile gets its own
            // plan. Any other kind yields no bundle.
            if (PlanKind.isLineBundle(kindName) && PlanKind.fromName(kindName) != PlanKind.TYPE_SIMPLE) {

              // The line carrier is the first entry of the split pair. When that is null, the
              // whole text is looked up as a single carrier.
              String lineCarrierStr = jobj.getString(prefix + "_data_130");
              Carrier lineCarrier = Carrier.parsePair(lineCarrierStr)[0];
              if (lineCarrier == null) {
                lineCarrier = Carrier.find(lineCarrierStr);
              }

              String[] mainLines;
              String[] subLines;
              // A null _data_167 means one main line and one sub line in _data_128 and _data_129.
              // Otherwise _data_167 and _data_168 are parallel comma lists.
              if (jobj.isNull(prefix + "_data_167")) {
                mainLines = new String[]{jobj.getString(prefix + "_data_128")};
                subLines = new String[]{jobj.getString(prefix + "_data_129")};
              } else {
                mainLines = jobj.getString(prefix + "_data_167").split(",");
                subLines = jobj.getString(prefix + "_data_168").split(",");
              }

              // Every line option shares the one line carrier. Only the names differ.
              LineOption[] mainOptions = new LineOption[mainLines.length];
              LineOption[] subOptions = new LineOption[subLines.length];
              for (int idx = 0; idx < mainLines.length; idx++) {
                LineOption option = new LineOption();
                option.setCarrier(lineCarrier);
                option.setName(mainLines[idx]);
                mainOptions[idx] = option;
              }
              for (int idx = 0; idx < subLines.length; idx++) {
                LineOption option = new LineOption();
                option.setCarrier(lineCarrier);
                option.setName(subLines[idx]);
                subOptions[idx] = option;
              }

              AbstractPlan linePlan;
              // Price-sum bundles keep only the first main and first sub line. KT stores capacity
              // sets; other carriers store one share flag and one capacity.
              if (planKind == PlanKind.TYPE_PRICESUM) {
                PremiumCable premium = new PremiumCable(detail.getCarrier(), kindName, etc, new LineOption[]{mainOptions[0]}, new LineOption[]{subOptions[0]}, null);
                if (detail.getCarrier() == Carrier.KT) {
                  premium.setKtShare(getYesNo(jobj, prefix + "_data_96"));

                  // Spaces are removed, blanks skipped, and values deduplicated by the set. "10,
                  // 20,10" gives {10, 20}. A non-numeric piece throws NumberFormatException.
                  List<String> itemList1 = Arrays.asList(jobj.getString(prefix + "_data_101").replace(" ", "").split(","));
                  List<String> stringsCap1 = new ArrayList<>(itemList1);
                  HashSet<Integer> values1 = new HashSet<>();
                  for (int idx = 0; idx < stringsCap1.size(); idx++) {
                    if (!StringUtil.isEmpty(stringsCap1.get(idx)))
                      values1.add(Integer.parseInt(stringsCap1.get(idx)));
                  }
                  premium.setKtCapacities(values1);

                  List<String> itemList2 = Arrays.asList(jobj.getString(prefix + "_data_215").replace(" ", "").split(","));
                  List<String> stringsCap2 = new ArrayList<>(itemList2);
                  HashSet<Integer> values2 = new HashSet<>();
                  for (int idx = 0; idx < stringsCap2.size(); idx++) {
                    if (!StringUtil.isEmpty(stringsCap2.get(idx)))
                      values2.add(Integer.parseInt(stringsCap2.get(idx)));
                  }
                  premium.setKtExtraCapacities(values2);
                } else {
                  premium.setShare(getYesNo(jobj, prefix + "_data_96"));
                  // An empty capacity is stored as -1. The other layout stores 0 for the same
                  // case.
                  premium.setCapacity(getIntOrDefault(jobj, prefix + "_data_101", -1));
                }
                premium.setExtraDiscount(getYesNo(jobj, prefix + "_data_102"));
                linePlan = premium;
              } else if (planKind == PlanKind.TYPE_LGEASY) {
                linePlan = new LgEasyPlan(kindName, etc, mainOptions, subOptions);
              } else if (planKind == PlanKind.TYPE_DUAL) {
                // Dual plans pair the record's main carrier with the line carrier and keep only
                // the first line of each side.
                linePlan = new DualPlan(data4[0], lineCarrier, kindName, etc, mainOptions[0], subOptions[0]);
              } else if (planKind == PlanKind.TYPE_UTOGETHER) {
                // Capacities are read only when _data_96 is Y. The unlimited-data values are read
                // either way.
                SharedCable shared = new SharedCable(data4[0], kindName, etc, mainOptions, subOptions);
                if (getYesNo(jobj, prefix + "_data_96")) {
                  List<String> itemList = Arrays.asList(jobj.getString(prefix + "_data_101").replace(" ", "").split(","));
                  List<String> stringsCap = new ArrayList<>(itemList);
                  HashSet<Integer> values = new HashSet<>();
                  for (int idx = 0; idx < stringsCap.size(); idx++) {
                    if (!StringUtil.isEmpty(stringsCap.get(idx)))
                      values.add(Integer.parseInt(stringsCap.get(idx)));
                  }
                  shared.setCapacities(values);
                }
                // The target has five fixed positions, so _data_204 can hold at most five pieces.
                // Blank pieces store 0.
                String[] noLimitDatas = jobj.getString(prefix + "_data_204").replace(" ", "").split(",");
                int[] noLimitDatasInt = new int[5];
                for (int idx = 0; idx < noLimitDatas.length; idx++) {
                  noLimitDatasInt[idx] = Integer.parseInt(!StringUtil.isEmpty(noLimitDatas[idx]) ? noLimitDatas[idx] : "0");
                }
                shared.setUnlimitedData(noLimitDatasInt);
                linePlan = shared;
              } else {
                linePlan = null;
              }

              // The line carrier, the charge type and the alternate-mode flag are set after
              // construction for every line plan kind. An empty or null _data_180 gives
              // ChargeType.NONE.
              if (linePlan != null) {
                linePlan.setCarrier(lineCarrier);
                linePlan.setChargeType(!jobj.isNull(prefix + "_data_180") && !StringUtil.isEmpty(jobj.getString(prefix + "_data_180"))
                    ? ChargeType.valueOf(jobj.getString(prefix + "_data_180")) : ChargeType.NONE);
                linePlan.setAltMode(useAltPrefix);
              }
              bundle = linePlan;

            } else if (PlanKind.TYPE_GAMUSA_MOBILE == PlanKind.fromName(detail.getKindName())) {

              // Constructed with defaults, then overwritten from _data_103, _data_104 and
              // _data_192. An empty _data_192 clears the limit instead of setting it.
              GamusaMobilePlan gamusa = new GamusaMobilePlan(kindName, etc, true, GamusaMobilePlan.Tier.NONE, -1);
              gamusa.setEnabled(getYesNo(jobj, prefix + "_data_103"));
              gamusa.setTier(GamusaMobilePlan.Tier.fromValue(getIntOrZero(jobj, prefix + "_data_104")));
              if ("".equals(jobj.getString(prefix + "_data_192"))) {
                gamusa.clearLimit();
              } else {
                gamusa.setLimit(getIntOrZero(jobj, prefix + "_data_192"));
              }
              bundle = gamusa;

            } else {
              bundle = null;
            }

            if (bundle != null) {
              // An empty _data_98 gives -1, which the premium-type fallback reads as no choice.
              int choice = getIntOrDefault(jobj, prefix + "_data_98", -1);
              try {
                // _data_97 holds either a PremiumType name or a Y/N flag. When valueOf fails,
                // _data_127 = Y gives PREMIUM_CONTRIBUTE. Otherwise _data_97 = Y gives CONTRIBUTE
                // for KT and ALL for other carriers. Otherwise choice -1 gives SHARE and any other
                // choice gives CHOICE. For example, "Y" on a KT record gives CONTRIBUTE.
                bundle.setPremiumType(PremiumType.valueOf(jobj.getString(prefix + "_data_97")));
              } catch (Exception e) {
                if (getYesNo(jobj, prefix + "_data_127")) {
                  bundle.setPremiumType(PremiumType.PREMIUM_CONTRIBUTE);
                } else if (getYesNo(jobj, prefix + "_data_97")) {
                  if (data4[0] == Carrier.KT) {
                    bundle.setPremiumType(PremiumType.CONTRIBUTE);
                  } else {
                    bundle.setPremiumType(PremiumType.ALL);
                  }
                } else if (choice == -1) {
                  bundle.setPremiumType(PremiumType.SHARE);
                } else {
                  bundle.setPremiumType(PremiumType.CHOICE);
                }
              }
              // The choice index and empty slot are stored whatever branch set the premium type.
              bundle.setChoiceIndex(choice);
              bundle.setEmptySlot(emptySlot);
            }
            detail.setBundle(bundle);
          }

          detail.setActive(getYesNo(jobj, prefix + "_data_140"));
          // optString and optInt make the family fields optional: a missing key gives false and 0.
          detail.setFamilyDiscount(jobj.optString(prefix + "_data_247").equals("Y"));
          detail.setFamilyCount(jobj.optInt(prefix + "_data_248", 0));
          list.add(detail);

        } else {

          // Per-field layout (cb or BMCC keys). It builds one PlanDetail from price-item groups.
          // Each group arrives either as separate numbered keys or as comma lists starting at a
          // fixed key.
          list = new ArrayList<>();

          PlanHeader data6 = new PlanHeader();
          data6.setName(jobj.getString(prefix + "_data_6"));
          data6.setDetail(jobj.getString(prefix + "_data_7"));

          // Slot counts are fixed for every group except data16, whose length follows the piece
          // count of _data_216.
          PriceItem[] data11 = new PriceItem[CableData.SLOT_COUNT];
          PriceItem[] data12 = new PriceItem[CableData.SLOT_COUNT];
          PriceItem[] data13 = new PriceItem[5];
          PriceItem[] data14 = new PriceItem[5];
          PriceItem[] data15 = new PriceItem[1];
          PriceItem[] data16 = new PriceItem[jobj.getString(prefix + "_data_216").split(",").length];
          PriceItem[] data21 = new PriceItem[1];
          PriceItem[] data22 = new PriceItem[3];
          PriceItem[] data23 = new PriceItem[3];
          CableParams[] data24 = new CableParams[3];
          CableParams[] data25 = new CableParams[3];

          // An absent or blank _data_199 keeps price group data11 in separate keys. Slot 0 reads
          // _data_11 to _data_15, and slots 1 onward read five keys each from _data_111.
          if (jobj.isNull(prefix + "_data_199") || StringUtil.isEmpty(jobj.getString(prefix + "_data_199"))) { // CB.

            // fillPlanEntries counts keys from the start slot, so slot 1 reads _data_111 to
            // _data_115 and slot 2 reads _data_116 to _data_120.
            fillPlanEntries(jobj, data11, 11, 0, 1, prefix);
            fillPlanEntries(jobj, data11, 111, 1, CableData.SLOT_COUNT, prefix);

          } else { // TXT.

            // Comma layout: five parallel lists in _data_199 to _data_203. Entries past SLOT_COUNT
            // are dropped.
            fillCommaEntries(jobj, data11, 199, prefix);

          }

          // Same choice for group data12, switched by _data_204.
          if (jobj.isNull(prefix + "_data_204") || StringUtil.isEmpty(jobj.getString(prefix + "_data_204"))) { // CB.

            fillPlanEntries(jobj, data12, 16, 0, 1, prefix);
            fillPlanEntries(jobj, data12, 121, 1, CableData.SLOT_COUNT, prefix);

          } else { // TXT.

            fillCommaEntries(jobj, data12, 204, prefix);
          }

          if (jobj.isNull(prefix + "_data_234") || StringUtil.isEmpty(jobj.getString(prefix + "_data_234"))) { // CB.

            fillPlanEntries(jobj, data13, 33, 0, 5, prefix);

          } else { // TXT.

            fillCommaEntries(jobj, data13, 234, prefix);
          }

          if (jobj.isNull(prefix + "_data_239") || StringUtil.isEmpty(jobj.getString(prefix + "_data_239"))) { // CB.

            fillPlanEntries(jobj, data14, 58, 0, 5, prefix);

          } else { // TXT.

            fillCommaEntries(jobj, data14, 239, prefix);
          }

          if (jobj.isNull(prefix + "_data_244") || StringUtil.isEmpty(jobj.getString(prefix + "_data_244"))) { // CB.

            // Three slots from separate key groups: _data_21, _data_131 and _data_137.
            fillPlanEntries(jobj, data22, 21, 0, 1, prefix);
            fillPlanEntries(jobj, data22, 131, 1, 2, prefix);
            fillPlanEntries(jobj, data22, 137, 2, 3, prefix);

            // Each slot's connection option falls back to TELL when its key is missing or not an
            // enum name.
            data25 = new CableParams[3];
            try {
              data25[0] = CableParams.valueOf(jobj.getString(prefix + "_data_26"));
            } catch (Exception e) {
              data25[0] = CableParams.TELL;
            }

            try {
              data25[1] = CableParams.valueOf(jobj.getString(prefix + "_data_136"));
            } catch (Exception e) {
              data25[1] = CableParams.TELL;
            }

            try {
              data25[2] = CableParams.valueOf(jobj.getString(prefix + "_data_142"));
            } catch (Exception e) {
              data25[2] = CableParams.TELL;
            }

          } else { // TXT.

            fillCommaEntries(jobj, data22, 244, prefix);
            // In the comma layout the options come from _data_249. An empty piece leaves null, and
            // more than three pieces do not fit the array.
            fillTellOptions(jobj, data25, 249, prefix);
          }

          if (jobj.isNull(prefix + "_data_250") || StringUtil.isEmpty(jobj.getString(prefix + "_data_250"))) { // CB.

            fillPlanEntries(jobj, data23, 27, 0, 1, prefix);
            fillPlanEntries(jobj, data23, 143, 1, 2, prefix);
            fillPlanEntries(jobj, data23, 149, 2, 3, prefix);

            // Same pattern as data25, with TELL_WORKSTATION as the fallback.
            data24 = new CableParams[3];
            try {
              data24[0] = CableParams.valueOf(jobj.getString(prefix + "_data_32"));
            } catch (Exception e) {
              data24[0] = CableParams.TELL_WORKSTATION;
            }

            try {
              data24[1] = CableParams.valueOf(jobj.getString(prefix + "_data_148"));
            } catch (Exception e) {
              data24[1] = CableParams.TELL_WORKSTATION;
            }

            try {
              data24[2] = CableParams.valueOf(jobj.getString(prefix + "_data_154"));
            } catch (Exception e) {
              data24[2] = CableParams.TELL_WORKSTATION;
            }

          } else { // TXT.

            fillCommaEntries(jobj, data23, 250, prefix);
            fillTellOptions(jobj, data24, 255, prefix);
          }

          // data16 is sized from _data_216, the same list fillCommaEntries walks, so every
          // position gets an item before the base amounts below.
          fillCommaEntries(jobj, data16, 216, prefix);

          int dataBaseTotal = 0;
          int tempINT;
          // When _data_230 is non-empty, each data item gets the matching number or 0 past the
          // list's end. The numbers also add up for data15. "2,3" over three items gives 2, 3 and
          // 0, with a total of 5.
          for (int i = 0; i < data16.length; i++) {

            if (!jobj.isNull(prefix+"_data_230") && !StringUtil.isEmpty(jobj.getString(prefix+"_data_230"))) {
              tempINT = 0;
              if (jobj.getString(prefix + "_data_230").split(",").length > i) {
                tempINT = Integer.parseInt(jobj.getString(prefix + "_data_230").split(",")[i]);
              }

              data16[i].setBaseAmount(tempINT); // default data month.
              dataBaseTotal += tempINT; // default data total.
            }
          }

          // Splitting always yields at least one piece, so data15[0] exists before its base amount
          // is set.
          fillCommaEntries(jobj, data15, 209, prefix);
          data15[0].setBaseAmount(dataBaseTotal);

          // The data block exists only when _data_231 is not JSON null. Otherwise data21 keeps its
          // one null slot.
          boolean dataSign = !jobj.isNull(prefix+"_data_231");
          if (dataSign) {
            String dataBaseMonthGb = jobj.getString(prefix+"_data_231");
            String dataBaseGb = jobj.getString(prefix+"_data_232");

            data21[0] = new PriceItem(dataBaseMonthGb, dataBaseGb, 1, "", "", 0, 0); // [ data block ]
          }

          // Each group's first item gets a total from its own key: _data_177 to _data_182 for the
          // price groups, _data_215 for data15 and _data_221 for data16. Null first slots are
          // skipped.
          if (data11[0] != null) {
            int data11_0_total = getIntOrZero(jobj, prefix + "_data_177");
            data11[0].setTotal(data11_0_total);
          }

          if (data12[0] != null) {
            int data12_0_total = getIntOrZero(jobj, prefix + "_data_178");
            data12[0].setTotal(data12_0_total);
          }

          if (data13[0] != null) {
            int data13_0_total = getIntOrZero(jobj, prefix + "_data_179");
            data13[0].setTotal(data13_0_total);
          }

          if (data14[0] != null) {
            int data14_0_total = getIntOrZero(jobj, prefix + "_data_180");
            data14[0].setTotal(data14_0_total);
          }
          if (data22[0] != null) {
            int data22_0_total = getIntOrZero(jobj, prefix + "_data_181");
            data22[0].setTotal(data22_0_total);
          }
          if (data23[0] != null) {
            int data23_0_total = getIntOrZero(jobj, prefix + "_data_182");
            data23[0].setTotal(data23_0_total);
          }

          if (data15[0] != null) {
            int data15_0_total = getIntOrZero(jobj, prefix + "_data_215");
            data15[0].setTotal(data15_0_total);
          }

          if (data16[0] != null) {
            int data16_0_total = getIntOrZero(jobj, prefix + "_data_221");
            data16[0].setTotal(data16_0_total);
          }

          String remunerationStructure;
          String groupDiscountGb;
          String groupDiscountContents;

          remunerationStructure = jobj.getString(prefix + "_data_83");
          groupDiscountGb = jobj.getString(prefix + "_data_84");
          groupDiscountContents = jobj.getString(prefix + "_data_156");
          int min1Cable = getIntOrZero(jobj, prefix + "_data_85");
          int min2Cable = getIntOrZero(jobj, prefix + "_data_214");
          int min1Plan = getIntOrZero(jobj, prefix + "_data_223");
          int min2Plan = getIntOrZero(jobj, prefix + "_data_225");
          int plus1MonthCable = getIntOrZero(jobj, prefix + "_data_224");
          String remunerationManual = jobj.getString(prefix + "_data_226");

          // Positional arguments. The two fixed zeros fill positions this layout has no key for.
          BenefitInfo limit = new BenefitInfo(remunerationStructure, groupDiscountGb, groupDiscountContents, min1Cable, min2Cable, min1Plan, 0, 0, min2Plan, plus1MonthCable, remunerationManual);

          AddonItem[] etc;
          // A non-null _data_197 gives name-only addons. The array has at least five positions, so
          // two names give five slots with the last three null.
          if (!jobj.isNull(prefix + "_data_197")) { // KT/LG pack owner Bundle products.

            String[] packArray = jobj.getString(prefix + "_data_197").split(",");

            etc = new AddonItem[Math.max(5, packArray.length)];

            AddonItem etcItem;
            for (int i = 0; i < etc.length; i++) {

              if (i < packArray.length) {
                etcItem = new AddonItem();
                etcItem.setName(packArray[i]);

                etc[i] = etcItem;
              }
            }

          } else { // ORIGINAL.

            // Five addons from key triples. Addon i reads _data_86+3i to _data_88+3i, so i = 4
            // reads _data_98 to _data_100. Any failure keeps whatever was set so far in that item.
            etc = new AddonItem[5];
            AddonItem etcItem;
            for (int i = 0; i < 5; i++) {

              etcItem = new AddonItem();
              String nameKey = prefix + "_data_" + (86 + (i * 3));
              String detailKey = prefix + "_data_" + (87 + (i * 3));
              String priceKey = prefix + "_data_" + (88 + (i * 3));

              try {
                etcItem.setName(jobj.getString(nameKey));
                etcItem.setDetail(jobj.getString(detailKey));
                etcItem.setPrice(getIntOrZero(jobj, priceKey));
              } catch (Exception e) {}

              etc[i] = etcItem;
            }
          }

          Carrier[] data4 = Carrier.parsePair(jobj.getString(prefix + "_data_4"));
          String code = jobj.getString(prefix + "_m_idx");
          String name = jobj.getString(prefix + "_data_1");
          String planName = jobj.getString(prefix + "_data_2");
          String planClass = jobj.getString(prefix + "_data_3");
          Carrier data4Sub = data4[0];
          Carrier data4E = data4[1];

          // Fields read under this test come only from consultation views. Preset views pass empty
          // strings.
          String beforeBnpPlan = (requestType == RequestType.CONSULTING_VIEW) ? jobj.getString(prefix + "_data_101") : "";

          String dateOption3 = (requestType == RequestType.CONSULTING_VIEW) ? jobj.getString(prefix + "_data_102") : "";
          String dateOption2 = (requestType == RequestType.CONSULTING_VIEW) ? jobj.getString(prefix + "_data_105") : "";
          String dateOption1 = (requestType == RequestType.CONSULTING_VIEW) ? jobj.getString(prefix + "_data_104") : "";
          String manySimDesc = jobj.getString(prefix + "_data_103");

          String stampPath = (requestType == RequestType.CONSULTING_VIEW) ? companyStampSVGURL : "";

          // An absent or blank _data_222 gives NORMAL. An unknown name throws
          // IllegalArgumentException out of the method.
          ChargeType chargeType = (jobj.isNull(prefix + "_data_222") || StringUtil.isEmpty(jobj.getString(prefix + "_data_222"))) ?
                                  ChargeType.NORMAL : ChargeType.valueOf(jobj.getString(prefix + "_data_222"));

          int cardType = getIntOrZero(jobj, prefix + "_data_157");
          String cardPrice = jobj.getString(prefix + "_data_158");
          int monthMoney = getIntOrZero(jobj, prefix + "_data_159");
          String monthMoneyCondition = jobj.getString(prefix + "_data_160");
          boolean acceptFeeCard = getYesNo(jobj, prefix + "_data_161");
          boolean acceptDateCard = getYesNo(jobj, prefix + "_data_162");
          boolean acceptAttendBuyBack = getYesNo(jobj, prefix + "_data_163");
          boolean acceptFreeAttendBuyBack = getYesNo(jobj, prefix + "_data_164");
          boolean isAddBuyBack = getYesNo(jobj, prefix + "_data_227");
          // The unqualified ContractType here is the bundle package's type, unlike the model type
          // used in the alternate layout.
          ContractType info1 = ContractType.parse(jobj.getString(prefix + "_data_228"));
          boolean touchPay = getYesNo(jobj, prefix + "_data_258");

          PlanDetail plan = new PlanDetail(code, name, planName, planClass, data4Sub, data4E, beforeBnpPlan, dateOption3, dateOption2, dateOption1, manySimDesc, stampPath, companyStampURL, data6, data11, data12, data22, data25, data23, data24, data13, data14, data15, data16, data21, chargeType, limit, etc, cardType, cardPrice, monthMoney, monthMoneyCondition, acceptFeeCard, acceptDateCard, acceptAttendBuyBack, acceptFreeAttendBuyBack, isAddBuyBack, info1, touchPay);
          plan.setIdx(jobj.getString(prefix + "_idx"));

          // IoT fees (_data_259..263) and terminals (_data_265..269) as five comma lists, each with its
          // rows' types after them (_data_264, _data_270); none where the first list is blank or absent.
          PriceItem[][] iotPrices = new PriceItem[2][];
          CableParams[][] iotTypes = new CableParams[2][];
          // Pass 0 reads the fee lists, pass 1 the terminal lists. A blank or missing first list
          // gives zero-length arrays, not null, and skips the fills.
          for (int i = 0; i < 2; i++) {
            String iotList = jobj.optString(prefix + "_data_" + (259 + 6 * i));
            iotPrices[i] = new PriceItem[StringUtil.isEmpty(iotList) ? 0 : iotList.split(",").length];
            iotTypes[i] = new CableParams[iotPrices[i].length];
            if (iotPrices[i].length > 0) {
              fillCommaEntries(jobj, iotPrices[i], 259 + 6 * i, prefix);
              fillTellOptions(jobj, iotTypes[i], 264 + 6 * i, prefix);
            }
          }
          plan.setIot(iotPrices[0], iotTypes[0], iotPrices[1], iotTypes[1]);

          // A bundle is built only when the header name is non-empty. The kind is chosen from that
          // name.
          if (!StringUtil.isEmpty(data6.getName())) {
            AbstractPlan bundle;
            PlanKind planKind = PlanKind.fromName(data6.getName());
            // Same rules as the alternate layout but with other keys: share _data_106, capacities
            // _data_110 and _data_233, extra discount _data_155.
            if (planKind == PlanKind.TYPE_PRICESUM) {
              PremiumCable premium = new PremiumCable(data4[0], data6.getName(), etc, null, null, null);

              if (data4[0] == Carrier.KT) {

                premium.setKtShare(getYesNo(jobj, prefix + "_data_106"));

                String capacity = jobj.getString(prefix + "_data_110");
                List<String> itemList1 = Arrays.asList(capacity.replace(" ", "").split(","));
                List<String> stringsCap1 = new ArrayList<>(itemList1);

                HashSet<Integer> values1 = new HashSet<>();
                for (int i = 0; i < stringsCap1.size(); i++) {
                  if (!StringUtil.isEmpty(stringsCap1.get(i)))
                    values1.add(Integer.parseInt(stringsCap1.get(i)));
                }
                premium.setKtCapacities(values1);

                String capacity2 = jobj.getString(prefix + "_data_233");
                List<String> itemList2 = Arrays.asList(capacity2.replace(" ", "").split(","));
                List<String> stringsCap2 = new ArrayList<>(itemList2);

                HashSet<Integer> values2 = new HashSet<>();
                for (int i = 0; i < stringsCap2.size(); i++) {
                  if (!StringUtil.isEmpty(stringsCap2.get(i)))
                    values2.add(Integer.parseInt(stringsCap2.get(i)));
                }
                premium.setKtExtraCapacities(values2);

              } else {
                premium.setShare(getYesNo(jobj, prefix + "_data_106"));
                // An empty capacity gives 0 here, while the alternate layout uses -1.
                int capacity = getIntOrZero(jobj, prefix + "_data_110");
                premium.setCapacity(capacity);
              }

              premium.setExtraDiscount(getYesNo(jobj, prefix + "_data_155"));
              bundle = premium;

            } else if (planKind == PlanKind.TYPE_LGEASY) {
              bundle = new LgEasyPlan(data6.getName(), etc, null, null);
            } else if (planKind == PlanKind.TYPE_SIMPLE) {
              // Simple bundles always take GONGSI and the name-only addons, and get no line
              // options.
              bundle = new SimplePlan(model.ContractType.GONGSI, etc, null, null);
            } else if (planKind == PlanKind.TYPE_UTOGETHER) {
              SharedCable shared = new SharedCable(data4[0], data6.getName(), etc, null, null);

              if (getYesNo(jobj, prefix + "_data_106")) {
                String capacity = jobj.getString(prefix + "_data_110");
                List<String> itemList = Arrays.asList(capacity.replace(" ", "").split(","));
                List<String> stringsCap = new ArrayList<>(itemList);

                HashSet<Integer> values = new HashSet<>();
                for (int i = 0; i < stringsCap.size(); i++) {
                  if (!StringUtil.isEmpty(stringsCap.get(i)))
                    values.add(Integer.parseInt(stringsCap.get(i)));
                }

                shared.setCapacities(values);
              }
              // At most five unlimited-data pieces fit, and blank pieces give 0.
              String[] noLimitDatas = jobj.getString(prefix + "_data_229").replace(" ", "").split(",");
              int[] noLimitDatasInt = new int[5];
              for (int idx = 0; idx < noLimitDatas.length; idx++) {
                noLimitDatasInt[idx] = Integer.parseInt(!StringUtil.isEmpty(noLimitDatas[idx]) ? noLimitDatas[idx] : "0");
              }
              shared.setUnlimitedData(noLimitDatasInt);
              bundle = shared;

            } else if (planKind == PlanKind.TYPE_DUAL) {

              Carrier temp;
              // The partner carrier is decided in order: the first carrier parsed from _data_198
              // when present, SKT for an SKB main carrier, then keyword matches on the header
              // name, and finally the main carrier.
              if (!jobj.isNull(prefix + "_data_198")) {

                Carrier[] temps = Carrier.parsePair(jobj.getString(prefix + "_data_198"));
                temp = temps[0];

              } else if (data4[0] == Carrier.SKB) {

                temp = Carrier.SKT;

              } else if (data6.getName().contains("플랜") || data6.getName().equals("케이블 가족결합")) {

                temp = Carrier.SKT;

              } else if (data6.getName().contains("총액")) {

                temp = Carrier.KT;

              } else if (data6.getName().contains("참 쉬운")) {

                temp = Carrier.LG;

              } else {

                temp = data4[0];
              }

              bundle = new DualPlan(temp, data4[0], data6.getName(), etc, null, null);
            } else if (planKind == PlanKind.TYPE_FRUGAL) {
              // An unknown or missing _data_257 sets FrugalMode.NONE.
              FrugalPlan frugal = new FrugalPlan(etc, null, null);
              bundle = frugal;
              try {
                frugal.setMode(FrugalMode.valueOf(jobj.getString(prefix + "_data_257")));
              } catch (Exception e) {
                frugal.setMode(FrugalMode.NONE);
              }
            } else {
              bundle = null;
            }

            if (bundle != null) {

              // An empty _data_108 gives -1, meaning no choice for the fallback below.
              int data5 = getIntOrDefault(jobj, prefix + "_data_108", -1);

              // Same fallback order as the alternate layout, with _data_187, _data_107 and
              // _data_108. The contribute flag is copied only when valueOf succeeds on a
              // PremiumCable.
              try {
                bundle.setPremiumType(PremiumType.valueOf(jobj.getString(prefix + "_data_107")));
                if (bundle instanceof PremiumCable) {
                  ((PremiumCable) bundle).setPremiumContribute(getYesNo(jobj, prefix + "_data_187"));
                }
              } catch (Exception e) {

                if (getYesNo(jobj, prefix + "_data_187")) {
                  bundle.setPremiumType(PremiumType.PREMIUM_CONTRIBUTE);

                } else if (getYesNo(jobj, prefix + "_data_107")) {

                  if (data4[0] == Carrier.KT) {
                    bundle.setPremiumType(PremiumType.CONTRIBUTE);
                  } else {
                    bundle.setPremiumType(PremiumType.ALL);
                  }

                } else {

                  if (data5 == -1) {
                    bundle.setPremiumType(PremiumType.SHARE);
                  } else {
                    bundle.setPremiumType(PremiumType.CHOICE);
                  }
                }
              }

              bundle.setChoiceIndex(data5);
              bundle.setCarrier(data4[0]);
            }

            plan.setBundle(bundle);
          }

          // Device fields are passed positionally. The key numbers are not consecutive, so the
          // order must match the setter's parameters.
          plan.setFirstDevice(jobj.getString(prefix + "_data_165"), jobj.getString(prefix + "_data_166"), jobj.getString(prefix + "_data_167"), jobj.getString(prefix + "_data_193"), jobj.getString(prefix + "_data_191"), jobj.getString(prefix + "_data_168"), jobj.getString(prefix + "_data_169"), jobj.getString(prefix + "_data_170"), getIntOrZero(jobj, prefix + "_data_183"), getIntOrZero(jobj, prefix + "_data_184"));
          plan.setSecondDevice(jobj.getString(prefix + "_data_171"), jobj.getString(prefix + "_data_172"), jobj.getString(prefix + "_data_173"), jobj.getString(prefix + "_data_194"), jobj.getString(prefix + "_data_192"), jobj.getString(prefix + "_data_174"), jobj.getString(prefix + "_data_175"), jobj.getString(prefix + "_data_176"), getIntOrZero(jobj, prefix + "_data_185"), getIntOrZero(jobj, prefix + "_data_186"));
          plan.setExtraInfo(jobj.getString(prefix + "_data_188"), jobj.getString(prefix + "_data_189"), jobj.getString(prefix + "_data_190"));
          plan.setRegDate(jobj.getString(prefix + "_regdate"));

          list.add(plan);

        }

        resultFlag = "Y";
        resultMessage = "";
      }

    } catch (JSONException e) {
      // A JSONException can come from malformed JSON or from a missing or invalid key in any
      // branch. The reply is parsed again only to read result and message.
      e.printStackTrace();

      try {
        // A reply that is not valid JSON, or that lacks either key, ends in flag N with the
        // parse-failure message.
        JSONObject jobj = new JSONObject(res);
        resultFlag = jobj.getString("result");
        resultMessage = jobj.getString("message");

      } catch (JSONException e1) {
        e1.printStackTrace();
        resultFlag = "N";
        resultMessage = "메세지 파싱 실패";
      }

    } catch (NullPointerException e) {
      // NullPointerException keeps the network-failure wording and drops any message the reply
      // held.
      e.printStackTrace();

      resultFlag = "N";
      resultMessage = "서버와의 연결에 실패하였습니다.\n네트워크 연결 상태를 확인해주세요.";
    }

    // The list is null, empty or filled depending on the branch and on where parsing stopped.
    rv.setResult(resultFlag);
    rv.setMessage(resultMessage);
    rv.setList(list);
    rv.setCount(count);

    return rv;
  }

  /**
   * Reads the key as text. An empty value gives the default. Any other text must parse as an int,
   * or NumberFormatException reaches the caller. A missing key throws JSONException.
   */
  private int getIntOrDefault(JSONObject jobj, String key, int defaultValue) throws JSONException {
    String value = jobj.getString(key);
    if (StringUtil.isEmpty(value)) {
      return defaultValue;
    }
    return Integer.parseInt(value);
  }

  /**
   * Shorthand for a default of 0, so a blank and a literal "0" read the same.
   */
  private int getIntOrZero(JSONObject jobj, String key) throws JSONException {
    return getIntOrDefault(jobj, key, 0);
  }

  /**
   * Only the exact text Y is true. "y", "N" and empty all give false, and a missing key throws
   * JSONException.
   */
  private boolean getYesNo(JSONObject jobj, String key) throws JSONException {
    String value = jobj.getString(key);
    return value.equals("Y");
  }

  /**
   * Fills target[startPlan] up to target[endPlan - 1] from consecutive five-key groups. The first
   * key of each group is offset plus five times its distance from startPlan.
   */
  private void fillPlanEntries(JSONObject jobj, PriceItem[] target, int offset, int startPlan,
      int endPlan, String prefix) throws JSONException {
    for (int plan = startPlan; plan < endPlan; plan++) {
      // For offset 111 and startPlan 1, slot 1 reads _data_111 to _data_115 and slot 2 reads
      // _data_116 to _data_120.
      int base = (plan - startPlan) * 5;
      String key1 = prefix + "_data_" + (offset + base);
      String key2 = prefix + "_data_" + (offset + (base + 1));
      String key3 = prefix + "_data_" + (offset + (base + 2));
      String key4 = prefix + "_data_" + (offset + (base + 3));
      String key5 = prefix + "_data_" + (offset + (base + 4));
      // The fifth key is read twice and passed as both numeric arguments.
      target[plan] = new PriceItem(
          jobj.getString(key1),
          jobj.getString(key2),
          jobj.getString(key3),
          jobj.getString(key4),
          getIntOrZero(jobj, key5),
          getIntOrZero(jobj, key5));
    }
  }

  /**
   * Builds one PriceItem per entry of the first list, reading five comma lists starting at offset.
   */
  private void fillCommaEntries(JSONObject jobj, PriceItem[] target, int offset, String prefix)
      throws JSONException {
    String key1 = prefix + "_data_" + offset;
    String key2 = prefix + "_data_" + (offset + 1);
    String key3 = prefix + "_data_" + (offset + 2);
    String key4 = prefix + "_data_" + (offset + 3);
    String key5 = prefix + "_data_" + (offset + 4);

    // sub must have at least as many pieces as sim, since it is indexed without a bound check.
    String[] sim = jobj.getString(key1).split(",");
    String[] sub = jobj.getString(key2).split(",");
    String[] day = jobj.getString(key3).split(",");
    // Limited to day's piece count, so with day "5" the whole text "x,y" stays one piece, and with
    // three days "a,b,c,d" gives [a, b, "c,d"].
    String[] dayNowon = jobj.getString(key4).split(",", day.length);
    String[] ins_desc = jobj.getString(key5).split(",", day.length);

    for (int i = 0; i < sim.length; i++) {

      // A day of "0" or blank becomes empty text. Missing or blank install values become 0, and
      // the same value fills both numeric positions.
      PriceItem item = new PriceItem(
              sim[i],
              sub[i], 0,
              (i < day.length && !StringUtil.isEmpty(day[i]) && !day[i].equals("0")) ? day[i] : "",
              (i < dayNowon.length) ? dayNowon[i] : "",
              Integer.parseInt(i < ins_desc.length && !StringUtil.isEmpty(ins_desc[i]) ? ins_desc[i] : "0"),
              Integer.parseInt(i < ins_desc.length && !StringUtil.isEmpty(ins_desc[i]) ? ins_desc[i] : "0"));

      // Entries beyond the target's size are skipped.
      try {
        target[i] = item;
      } catch (Exception e) {
      }
    }
  }

  /**
   * Sets target[i] from each comma piece of the key. An empty piece leaves null, and an unknown
   * name throws IllegalArgumentException. More pieces than the target holds throw
   * ArrayIndexOutOfBoundsException.
   */
  private void fillTellOptions(
      JSONObject jobj,
      CableParams[] target,
      int offset,
      String prefix) throws JSONException {
    String key = prefix + "_data_" + offset;
    String[] values = jobj.getString(key).split(",");
    for (int i = 0; i < values.length; i++) {
      target[i] = (StringUtil.isEmpty(values[i])) ? null : CableParams.valueOf(values[i]);
    }
  }

  /**
   * Returns prefix followed, when any item qualifies, by the items and amounts in parentheses,
   * then ", " and the suffix if the suffix is non-empty. "P" with items "A,B", amounts "2,0" and
   * suffix "S" gives "P (A 2대), S".
   */
  private String buildAmountSummary(String prefix, String items, String amounts, String suffix) {
    StringBuilder parts = new StringBuilder();
    String[] itemArray = items.split(",");
    String[] amountArray = amounts.split(",");
    for (int i = 0; i < itemArray.length; i++) {
      // Every amount paired with a non-empty item must parse as an int, and amounts must have at
      // least as many pieces as items.
      if (!StringUtil.isEmpty(itemArray[i]) && Integer.parseInt(amountArray[i]) > 0) {
        if (parts.length() > 0) {
          parts.append(", ");
        }
        parts.append(itemArray[i]);
        parts.append(" ");
        parts.append(amountArray[i]);
        parts.append("대");
      }
    }
    String extra = parts.toString().length() > 0 ? " (" + parts
        .toString() + ")" : "";
    if (!StringUtil.isEmpty(suffix)) {
      extra = extra + ", " + suffix;
    }
    return prefix + extra;
  }

  /**
   * An empty first value gives empty text. Otherwise the result is "first (second,suffix)", or
   * "first (second)" when the suffix is empty. "A", "B" and "" give "A (B)".
   */
  private String formatWithSuffix(String first, String second, String suffix) {
    if (StringUtil.isEmpty(first)) {
      return "";
    }
    StringBuilder builder = new StringBuilder();
    builder.append(first);
    builder.append(" (");
    builder.append(second);
    if (suffix.length() != 0) {
      builder.append(",");
      builder.append(suffix);
    }
    builder.append(")");
    return builder.toString();

  }

  /**
   * Joins the main entries with ", ". Entries containing LTE-M get the tracker text in
   * parentheses, and the others get every remaining sub entry joined by commas.
   */
  private String buildCarrierLabel(String[] main, String[] sub) {
    // Only a single empty main entry counts as empty. A list of blanks still produces text.
    if (main.length == 1 && StringUtil.isEmpty(main[0])) {
      return "";
    }
    StringBuilder trainer = new StringBuilder();
    // Collects every sub entry containing the tracker text, but the removal below drops only the
    // first entry exactly equal to it.
    for (String value : sub) {
      if (value.contains("삼성 Smart Things 트래커")) {
        trainer.append(value);
      }
    }
    List<String> subList = new ArrayList<>();
    Collections.addAll(subList, sub);
    subList.remove("삼성 Smart Things 트래커");
    StringBuilder builder = new StringBuilder();
    for (String carrier : main) {
      // Main entries containing the text null are skipped entirely.
      if (carrier.contains("null")) {
        continue;
      }
      if (builder.length() > 0) {
        builder.append(", ");
      }
      builder.append(carrier);
      if (carrier.contains("LTE-M")) {
        builder.append(" (");
        builder.append(trainer);
        builder.append(")");
      } else {
        builder.append(" (");
        // Empty sub entries still get their separators, so sub [a, "", b] gives "X (a,,b)" for
        // main entry X.
        for (int j = 0; j < subList.size(); j++) {
          if (!StringUtil.isEmpty(subList.get(j))) {
            builder.append(subList.get(j));
          }
          if (j < subList.size() - 1) {
            builder.append(",");
          }
        }
        builder.append(")");
      }
    }
    return builder.toString();
  }

  /**
   * Joins non-empty values with ", ", each followed by its suffix in parentheses when present. A
   * blank value's non-empty suffix is appended bare, with no separator: values [A, ""] with
   * suffixes [x, y] give "A (x)y".
   */
  private String joinNonEmpty(String[] values, String[] suffixes) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < values.length; i++) {
      if (!StringUtil.isEmpty(values[i])) {
        if (builder.length() > 0) {
          builder.append(", ");
        }
        builder.append(values[i]);
        if (suffixes.length > i && !StringUtil.isEmpty(suffixes[i])) {
          builder.append(" (");
          builder.append(suffixes[i]);
          builder.append(")");
        }
      } else if (suffixes.length > i && !StringUtil.isEmpty(suffixes[i])) {
        builder.append(suffixes[i]);
      }
    }
    return builder.toString();
  }

  /** Normalize potential relative image paths. */
  private String resolveImageUrl(Context context, String src) {
    // Only paths starting with a slash get the base URL. The base URL always comes from the app
    // context, whichever context was passed in.
    if (!StringUtil.isEmpty(src) && src.startsWith("/")) {
      src = ContextHelper.getBaseUrl(getAppContext()) + src;
    }
    // The passed context is used only for this final conversion. Every caller in this class passes
    // the app context.
    return StringUtil.toImageUrl(context, src);
  }
}
