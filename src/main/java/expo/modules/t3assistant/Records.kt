package expo.modules.t3assistant

/** A pen stroke on an image: points are a flat x,y list and the width is a fraction of the image width. */
class AnnotationStroke(val points: List<Double>, val color: String, val width: Double)

/** A crop as fractions of the image size. */
class CropRect(val x: Double, val y: Double, val width: Double, val height: Double)
