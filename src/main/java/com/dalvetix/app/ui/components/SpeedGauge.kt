/*
 * Draws a speedometer gauge in Compose. The caller's speed is eased by a 600 ms tween, and that
 * one animated value drives the fill arc, the needle angle and the number in the middle, so all
 * three move together. The Canvas paints its shapes in a fixed order: optional pulsing halo,
 * background arc, gradient fill, ticks, needle, then hub, so later shapes cover earlier ones. The
 * ticks, the fill and speedToAngle all read GAUGE_START_ANGLE and GAUGE_SWEEP_ANGLE, so changing
 * those two constants moves every part of the dial together.
 */
package com.dalvetix.app.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalvetix.app.ui.theme.GaugeBackground
import com.dalvetix.app.ui.theme.GaugeFill
import kotlin.math.cos
import kotlin.math.sin

/**
 * Animated speedometer gauge.
 *
 * - Sweeps 240° (bottom-left → top → bottom-right)
 * - Gradient fill arc
 * - Animated needle with glow trail
 * - Pulsing ring during active tests
 */
@Composable
fun SpeedGauge(
    speed: Float,           // Current speed in Mbps (0 to maxSpeed)
    maxSpeed: Float = 1000f, // Full scale in Mbps — 1 Gbps default
    label: String,
    unit: String = "Mbps",
    color: Color = GaugeFill,
    size: Dp = 240.dp,
    modifier: Modifier = Modifier,
    isActive: Boolean = false
) {
    // When speed changes, the tween restarts from the value on screen, not from zero, so fast
    // updates give smooth motion rather than jumps.
    val animatedSpeed by animateFloatAsState(
        targetValue = speed,
        animationSpec = tween(durationMillis = 600, easing = FastOutSlowInEasing),
        label = "speed"
    )

    // For example, speed 500 with maxSpeed 1000 gives ratio 0.5, and 150 + 240 × 0.5 = 270°, so
    // the needle points straight up.
    val angle = speedToAngle(animatedSpeed, maxSpeed)

    // Pulsing glow for active state
    val infiniteTransition = rememberInfiniteTransition(label = "pulse")
    // The transition is created whatever isActive is, and moves between 0.4 and 1 over 800 ms each
    // way; only the halo and the needle glow read it, and only when isActive is true.
    val pulseAlpha by infiniteTransition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // BottomCenter alignment pins the speed text column to the bottom of this square, under
        // the needle hub.
        Box(
            modifier = Modifier.size(size),
            contentAlignment = Alignment.BottomCenter
        ) {
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                val strokeWidth = 18.dp.toPx()
                val centerX = this.size.width / 2f
                // The centre sits at 55% of the height, not 50%, because the dial is open at the
                // bottom; this leaves room below for the text.
                val centerY = this.size.height * 0.55f
                // With the default 240 dp size, the radius is about 100.8 dp and the centre is 132
                // dp down, so the top of the arc is about 31 dp from the top edge.
                val radius = this.size.width * 0.42f

                // Outer glow ring for active state
                if (isActive) {
                    // These halo offsets, 20f and 35f, are raw pixels rather than dp, so the gap
                    // between the rings and the arc changes with screen density.
                    drawCircle(
                        color = color.copy(alpha = pulseAlpha * 0.08f),
                        radius = radius + 20f,
                        center = Offset(centerX, centerY)
                    )
                    drawCircle(
                        color = color.copy(alpha = pulseAlpha * 0.04f),
                        radius = radius + 35f,
                        center = Offset(centerX, centerY)
                    )
                }

                // Background arc
                drawArc(
                    color = GaugeBackground,
                    startAngle = GAUGE_START_ANGLE,
                    sweepAngle = GAUGE_SWEEP_ANGLE,
                    useCenter = false,
                    topLeft = Offset(centerX - radius, centerY - radius),
                    size = Size(radius * 2f, radius * 2f),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )

                // Gradient fill arc
                val fillAngle = ((animatedSpeed / maxSpeed).coerceIn(0f, 1f)) * GAUGE_SWEEP_ANGLE
                // The fill is skipped when the sweep is zero, so no fill shape is painted at zero
                // speed.
                if (fillAngle > 0f) {
                    // A sweep gradient takes its colour from the angle around the centre, measured
                    // from the 3 o'clock direction. The colour at a point therefore depends on its
                    // compass direction, not on how far along the arc it lies.
                    drawArc(
                        brush = Brush.sweepGradient(
                            colorStops = *arrayOf(
                                0f to color.copy(alpha = 0.5f),
                                1f to color
                            ),
                            center = Offset(centerX, centerY)
                        ),
                        startAngle = GAUGE_START_ANGLE,
                        sweepAngle = fillAngle,
                        useCenter = false,
                        topLeft = Offset(centerX - radius, centerY - radius),
                        size = Size(radius * 2f, radius * 2f),
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                    )
                }

                // Tick marks — 11 ticks
                drawTicks(centerX, centerY, radius, color)

                // Needle
                val needleLength = radius * 0.7f
                // The needle gets the same angle that ends the fill arc, so its tip lines up with
                // the leading edge of the fill.
                drawNeedle(centerX, centerY, needleLength, angle, color, isActive, pulseAlpha)

                // Center dot
                drawCircle(
                    color = GaugeBackground,
                    radius = strokeWidth,
                    center = Offset(centerX, centerY)
                )
                // The hub is drawn after the needle, so it covers the needle's base; the wider
                // background-coloured disc under it gives a ring around it.
                drawCircle(
                    color = color,
                    radius = 8.dp.toPx(),
                    center = Offset(centerX, centerY)
                )
            }

            // Speed value text
            Column(
                modifier = Modifier.padding(bottom = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The animated value is formatted, not the raw speed, so the digits count up and
                // down along with the needle.
                Text(
                    text = formatSpeed(animatedSpeed),
                    style = MaterialTheme.typography.headlineLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 36.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-1).sp
                )
                Text(
                    text = unit,
                    style = MaterialTheme.typography.bodyMedium,
                    color = color.copy(alpha = 0.8f),
                    letterSpacing = 2.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = label.uppercase(),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
            letterSpacing = 3.sp
        )
    }
}

/**
 * Draws 11 ticks, for i from 0 to 10 inclusive, 24° apart, across the same 240° as the arc.
 */
private fun DrawScope.drawTicks(
    centerX: Float, centerY: Float,
    radius: Float, color: Color
) {
    val tickCount = 10
    for (i in 0..tickCount) {
        val tickAngle = GAUGE_START_ANGLE + (GAUGE_SWEEP_ANGLE / tickCount) * i
        val rad = Math.toRadians(tickAngle.toDouble())
        val outerR = radius + 5f
        val innerR = radius - 12f
        // Even ticks are major; they run from 5 px outside the radius to 12 px inside it. Odd
        // ticks span only ±5 px around the radius. For example, i = 5 gives 150 + 24 × 5 = 270°, a
        // minor tick at the top.
        val isMajor = i % 2 == 0

        val startX = centerX + (if (isMajor) outerR else radius - 5f) * cos(rad).toFloat()
        val startY = centerY + (if (isMajor) outerR else radius - 5f) * sin(rad).toFloat()
        val endX = centerX + (if (isMajor) innerR else radius + 5f) * cos(rad).toFloat()
        val endY = centerY + (if (isMajor) innerR else radius + 5f) * sin(rad).toFloat()

        drawLine(
            color = color.copy(alpha = if (isMajor) 0.5f else 0.25f),
            start = Offset(startX, startY),
            end = Offset(endX, endY),
            strokeWidth = if (isMajor) 2.5f else 1.5f,
            cap = StrokeCap.Round
        )
    }
}

/**
 * Angles use the same screen convention as drawArc, with y pointing down, so cos and sin of the
 * degree value put the tip on the arc's direction.
 */
private fun DrawScope.drawNeedle(
    centerX: Float, centerY: Float,
    length: Float, angle: Float, color: Color,
    isActive: Boolean, pulseAlpha: Float
) {
    val rad = Math.toRadians(angle.toDouble())
    val endX = centerX + length * cos(rad).toFloat()
    val endY = centerY + length * sin(rad).toFloat()

    // Glow trail
    if (isActive) {
        // The wide, faint glow line is drawn first so the thin main needle sits on top of it.
        drawLine(
            color = color.copy(alpha = 0.3f * pulseAlpha),
            start = Offset(centerX, centerY),
            end = Offset(endX, endY),
            strokeWidth = 12f,
            cap = StrokeCap.Round
        )
    }

    // Main needle
    drawLine(
        brush = Brush.linearGradient(
            colors = listOf(color.copy(alpha = 0.3f), color),
            start = Offset(centerX, centerY),
            end = Offset(endX, endY)
        ),
        start = Offset(centerX, centerY),
        end = Offset(endX, endY),
        strokeWidth = 3f,
        cap = StrokeCap.Round
    )
}

/**
 * Formatting uses the default locale, so the decimal separator may be a comma. For example, 1500
 * gives "1.5K", 250.4 gives "250" and 42.37 gives "42.4". A value such as 99.96 is still below
 * 100, so it rounds to "100.0".
 */
private fun formatSpeed(speed: Float): String {
    return when {
        speed >= 1000 -> "%.1f".format(speed / 1000f) + "K"  // Show as Gbps (e.g. "1.0K" = 1 Gbps)
        speed >= 100 -> "%.0f".format(speed)
        else -> "%.1f".format(speed)
    }
}

/**
 * The ratio is clamped, so speeds above maxSpeed pin the needle at the right end and negative
 * speeds pin it at the left end.
 */
private fun speedToAngle(speed: Float, maxSpeed: Float): Float {
    val ratio = (speed / maxSpeed).coerceIn(0f, 1f)
    return GAUGE_START_ANGLE + GAUGE_SWEEP_ANGLE * ratio
}

/**
 * 150° is the lower-left point of the circle in Compose's clockwise degrees, where 0° is 3
 * o'clock.
 */
private const val GAUGE_START_ANGLE = 150f
/**
 * 150 + 240 = 390, which is the same as 30°, so the arc ends at the lower right, leaving a 120°
 * gap at the bottom.
 */
private const val GAUGE_SWEEP_ANGLE = 240f
