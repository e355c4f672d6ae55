package config

/** The feature toggles AppComponent2 hands the benefits, payments and order repositories' factories; no caller reads a member of it yet. */
class FeatureToggles
