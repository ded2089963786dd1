package app.core.monkeysphone.ui.screen.detailmobile;

/** A section of the detail screen: MobileDetailActivity only declares a field of this type and never uses it. */
class DetailSection {
}
