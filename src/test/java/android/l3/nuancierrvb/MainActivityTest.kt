package android.l3.nuancierrvb

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Replaced before every test by launchApp, so no state carries over between tests.
     */
    private lateinit var activity: MainActivity

    @Before
    fun launchApp() {
        // setup() takes the activity through create, start and resume, so views and listeners
        // exist before any click or progress change.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun launch() {
        // The percentage is progress*100/255 truncated: 170 gives 66.67, shown as 66. Likewise
        // 0x56 (86) gives 33.7, shown as 33.
        assertChannels(0 to 0, 0 to 0, 170 to 66)
        // Colours are passed as Long so that literals like 0xFF0000AA compile; assertButton
        // converts them with toInt() into the signed ARGB value.
        assertButton(R.id.actualColorButton, "0x0000aa", 0xFF0000AA)
        assertButton(R.id.previousColorButton, "0x000000", 0xFF000000)
        // An empty slot shows no text on translucent white. The old slot uses alpha 0x77 and the
        // previous slot 0xAA (see reset).
        assertButton(R.id.oldColorButton, "", 0x77FFFFFF)
    }

    @Test
    fun mixAColourWithTheSeekBars() {
        mix(0x12, 0x34, 0x56)
        assertButton(R.id.actualColorButton, "0x123456", 0xFF123456)
        // Dark 0x123456 gets a white label, while light 0xc8c8c8 below gets a black one.
        assertEquals(Color.WHITE, button(R.id.actualColorButton).currentTextColor)
        assertChannels(0x12 to 7, 0x34 to 20, 0x56 to 33)
        mix(200, 200, 200)
        assertButton(R.id.actualColorButton, "0xc8c8c8", 0xFFC8C8C8)
        assertEquals(Color.BLACK, button(R.id.actualColorButton).currentTextColor)
    }

    @Test
    fun save() {
        mix(0x12, 0x34, 0x56)
        // Each save shifts the colours: current goes to previous, and previous goes to old. Here
        // old receives the black that previous held at launch.
        click(R.id.saveButton)
        assertButton(R.id.previousColorButton, "0x123456", 0xFF123456)
        assertButton(R.id.oldColorButton, "0x000000", 0xFF000000)
        val previousTextColor = button(R.id.previousColorButton).currentTextColor
        mix(200, 200, 200)
        click(R.id.saveButton)
        assertButton(R.id.previousColorButton, "0xc8c8c8", 0xFFC8C8C8)
        assertButton(R.id.oldColorButton, "0x123456", 0xFF123456)
        // The text colour moves to the old slot along with the background.
        assertEquals(previousTextColor, button(R.id.oldColorButton).currentTextColor)
        assertEquals(Color.BLACK, button(R.id.previousColorButton).currentTextColor)
    }

    @Test
    fun reset() {
        mix(0x12, 0x34, 0x56)
        click(R.id.saveButton)
        click(R.id.resetButton)
        assertButton(R.id.actualColorButton, "0x000000", 0xFF000000)
        // Reset empties both saved slots and sets every bar back to 0.
        assertButton(R.id.previousColorButton, "", 0xAAFFFFFF)
        assertButton(R.id.oldColorButton, "", 0x77FFFFFF)
        assertChannels(0 to 0, 0 to 0, 0 to 0)
    }

    @Test
    fun recallThePreviousColour() = assertRecalls(R.id.previousColorButton, saves = 1)

    /**
     * Two saves push 0x123456 into the old slot, and 0xc8c8c8 lands in the previous slot.
     */
    @Test
    fun recallTheOldColour() = assertRecalls(R.id.oldColorButton, saves = 2)

    @Test
    fun web() {
        click(R.id.webButton)
        // The URL carries the current colour as lowercase hex, without the 0x prefix.
        assertEquals(PICKER + "0000aa", shadowOf(activity).nextStartedActivity.dataString)
        mix(0x12, 0x34, 0x56)
        click(R.id.webButton)
        // nextStartedActivity removes the intent from the shadow's queue, so each click's intent
        // is read exactly once.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(PICKER + "123456", intent.dataString)
    }

    /** Saves 0x123456 into the slot, recalls it from a light colour (its label stays white), then finds it empty after a reset. */
    private fun assertRecalls(slot: Int, saves: Int) {
        mix(0x12, 0x34, 0x56)
        repeat(saves) {
            click(R.id.saveButton)
            mix(200, 200, 200)
        }
        click(slot)
        assertButton(R.id.actualColorButton, "0x123456", 0xFF123456)
        assertEquals(Color.WHITE, button(slot).currentTextColor)
        assertChannels(0x12 to 7, 0x34 to 20, 0x56 to 33)
        click(R.id.resetButton)
        mix(200, 200, 200)
        // After reset the slot is empty, and clicking it leaves the current colour and bars
        // unchanged.
        click(slot)
        assertButton(R.id.actualColorButton, "0xc8c8c8", 0xFFC8C8C8)
        assertChannels(200 to 78, 200 to 78, 200 to 78)
    }

    private fun button(id: Int) = activity.findViewById<Button>(id)

    private fun click(id: Int) = button(id).performClick()

    private fun seekBars() =
        listOf(R.id.redSeekBar, R.id.greenSeekBar, R.id.blueSeekBar).map { activity.findViewById<SeekBar>(it) }

    /**
     * Values map to red, green and blue in order, and there must be at least three of them.
     * Setting progress here triggers the activity's listeners the same way a drag would.
     */
    private fun mix(vararg channels: Int) = seekBars().forEachIndexed { i, bar -> bar.progress = channels[i] }

    /** Each channel as its SeekBar's progress and its label's percentage. */
    private fun assertChannels(vararg channels: Pair<Int, Int>) {
        val labels = listOf(R.id.redValueTextView, R.id.greenValueTextView, R.id.blueValueTextView)
        val names = listOf(R.string.redText, R.string.greenText, R.string.blueText)
        seekBars().forEachIndexed { i, bar ->
            assertEquals(channels[i].first, bar.progress)
            val label = activity.findViewById<TextView>(labels[i]).text.toString()
            assertEquals("${activity.getString(names[i])} ${channels[i].second} %", label)
        }
    }

    private fun assertButton(id: Int, text: String, background: Long) {
        assertEquals(text, button(id).text.toString())
        // Fails with ClassCastException if the background is not a plain ColorDrawable.
        assertEquals(background.toInt(), (button(id).background as ColorDrawable).color)
    }

    private companion object {
        /**
         * The expected hex digits are appended to this prefix.
         */
        const val PICKER = "https://www.w3schools.com/colors/colors_picker.asp?colorhex="
    }
}
