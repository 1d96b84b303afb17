// Stand-in for material's minified R.
package com.google.android.material

object R_2 {
    object string {
        val mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format
        val mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use
        val mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example
    }
}
