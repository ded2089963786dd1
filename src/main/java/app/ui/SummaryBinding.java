/*
 * Binds a small view tree of seven text views and two dividers. bind looks each one up by id under
 * the given root and stops at the first missing one, throwing a NullPointerException that names
 * it. Otherwise it builds the binding through the private constructor, and getRoot returns the
 * root cast to ConstraintLayout.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.core.monkeysphone.R;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueSeven;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueTwo;

  /**
   * Arguments arrive as values one to seven, then the two dividers, the order bind passes them in.
   * All value parameters are TextView, so a swapped pair would compile and show text in the wrong
   * view.
   */
  private SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull TextView valueThree, @NonNull TextView valueFour,
      @NonNull TextView valueFive, @NonNull TextView valueSix, @NonNull TextView valueSeven,
      @NonNull View dividerOne, @NonNull View dividerTwo) {
    this.rootView = rootView;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.valueFive = valueFive;
    this.valueFour = valueFour;
    this.valueOne = valueOne;
    this.valueSeven = valueSeven;
    this.valueSix = valueSix;
    this.valueThree = valueThree;
    this.valueTwo = valueTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id set, for the error message below.
    int id;
    // Same labelled-block pattern: a failed check breaks out with id set to the id just tried. If
    // market_value_three is absent, id stays R.id.market_value_three, and lookups four to seven
    // and both dividers are skipped.
    missingId: {
      // Field names drop the market_ prefix that every id here carries.
      id = R.id.market_value_one;
      TextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.market_value_two;
      TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.market_value_three;
      TextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.market_value_four;
      TextView valueFour = ViewBindings.findChildViewById(rootView, id);
      if (valueFour == null) {
        break missingId;
      }

      id = R.id.market_value_five;
      TextView valueFive = ViewBindings.findChildViewById(rootView, id);
      if (valueFive == null) {
        break missingId;
      }

      id = R.id.market_value_six;
      TextView valueSix = ViewBindings.findChildViewById(rootView, id);
      if (valueSix == null) {
        break missingId;
      }

      id = R.id.market_value_seven;
      TextView valueSeven = ViewBindings.findChildViewById(rootView, id);
      if (valueSeven == null) {
        break missingId;
      }

      id = R.id.market_divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.market_divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new SummaryBinding((ConstraintLayout) rootView, valueOne, valueTwo, valueThree,
          valueFour, valueFive, valueSix, valueSeven, dividerOne, dividerTwo);
    }
    // Reached only through a break; the resource name replaces the numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
