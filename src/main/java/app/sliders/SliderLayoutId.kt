package app.sliders

/** The two kinds of children of the slider's layout: the option labels and the moving highlight. */
enum class SliderLayoutId { Option, Background }
