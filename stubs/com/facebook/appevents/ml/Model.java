// Stand-in for an ad SDK class (com.facebook.appevents.ml.Model), which only other kinds of
// app.ralvania.BoundCallback use: only the members they call, no behaviour.
package com.facebook.appevents.ml;

public class Model {
}
