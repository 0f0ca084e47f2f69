/*
 * Lets the user build an RGB colour with three seek bars and keeps two saved colours as a short
 * history. The colour is held as a 24-bit int with no alpha byte. Seek bar moves rebuild it one
 * channel at a time in onProgressChanged. Save, reset and the history buttons change the stored
 * colours, then push them back into the views through updateButtonsColors and updateSeekBars. A
 * null history slot means empty.
 */
package android.l3.nuancierrvb

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity(), SeekBar.OnSeekBarChangeListener {
    /**
     * Holds 0xRRGGBB with no alpha; 0xFF000000 is added wherever it becomes a background.
     */
    private var currentColor = 0x0000AA
    /**
     * The previous slot starts as black, so its button shows a colour at launch, while the old
     * slot starts empty.
     */
    private var previousColor : Int? = 0x000000
    private var oldColor : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Runs before the listeners below are attached, so its progress writes do not reach
        // onProgressChanged and the labels are filled by updateSeekBars itself.
        initialise()

        val redSeekBar = findViewById<SeekBar>(R.id.redSeekBar)
        val greenSeekBar = findViewById<SeekBar>(R.id.greenSeekBar)
        val blueSeekBar = findViewById<SeekBar>(R.id.blueSeekBar)
        redSeekBar.setOnSeekBarChangeListener(this)
        greenSeekBar.setOnSeekBarChangeListener(this)
        blueSeekBar.setOnSeekBarChangeListener(this)


        val actualColorButton = findViewById<Button>(R.id.actualColorButton)
        val previousColorButton = findViewById<Button>(R.id.previousColorButton)
        val oldColorButton = findViewById<Button>(R.id.oldColorButton)
        val saveButton = findViewById<Button>(R.id.saveButton)
        val resetButton = findViewById<Button>(R.id.resetButton)
        val webButton = findViewById<Button>(R.id.webButton)

        saveButton.setOnClickListener {
            // The old slot must take the previous colour before that slot is overwritten, or both
            // slots would end up holding the same value.
            oldColor = previousColor
            previousColor = currentColor
            updateButtonsColors()
        }
        resetButton.setOnClickListener {
            // Reset makes the colour black and empties both slots; updateSeekBars then moves every
            // bar to 0, so each label reads 0 %.
            currentColor = 0x000000
            previousColor = null
            oldColor = null
            updateButtonsColors()
            updateSeekBars()
        }
        webButton.setOnClickListener {
            // toString(16) drops leading zeros, so padStart restores six digits: 0x0000AA gives
            // "aa", then "0000aa".
            var hex = currentColor.toString(16).padStart(6, '0')
            val url = "https://www.w3schools.com/colors/colors_picker.asp?colorhex=$hex"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }

        actualColorButton.setOnClickListener {
        }
        previousColorButton.setOnClickListener {
            // Tapping an empty slot does nothing; otherwise its colour becomes current and the
            // bars move to match it.
            previousColor?.let {
                currentColor = it
                updateButtonsColors()
                updateSeekBars()
            }
        }
        oldColorButton.setOnClickListener {
            oldColor?.let {
                currentColor = it
                updateButtonsColors()
                updateSeekBars()
            }
        }

    }


    private fun initialise() {
        updateButtonsColors()
        updateSeekBars()

    }


    private fun updateSeekBars() {
        // Color.red, green and blue read bits 16 to 23, 8 to 15 and 0 to 7, so the missing alpha
        // byte does not matter.
        var initColor = colorToRGB(currentColor)
        var initRed = initColor[0]
        var initGreen = initColor[1]
        var initBlue = initColor[2]
        var redSeekBar = findViewById<SeekBar>(R.id.redSeekBar)
        var greenSeekBar = findViewById<SeekBar>(R.id.greenSeekBar)
        var blueSeekBar = findViewById<SeekBar>(R.id.blueSeekBar)

        redSeekBar.progress = initRed
        greenSeekBar.progress = initGreen
        blueSeekBar.progress = initBlue

        var redText = findViewById<TextView>(R.id.redValueTextView)
        var greenText = findViewById<TextView>(R.id.greenValueTextView)
        var blueText = findViewById<TextView>(R.id.blueValueTextView)

        // Integer division truncates the percentage: progress 170 gives 17000/255 = 66.
        var initRedPercent = (redSeekBar.progress)*100/255
        var initGreenPercent = (greenSeekBar.progress)*100/255
        var initBluePercent = (blueSeekBar.progress) * 100 / 255
        var newRedText = getText(R.string.redText)
        newRedText = "$newRedText $initRedPercent %"
        var newGreenText = getText(R.string.greenText)
        newGreenText = "$newGreenText $initGreenPercent %"
        var newBlueText = getText(R.string.blueText)
        newBlueText = "$newBlueText $initBluePercent %"

        redText.text = newRedText
        greenText.text = newGreenText
        blueText.text = newBlueText
    }

    /**
     * Starts from the channels of the current colour and replaces only the channel of the bar that
     * moved. A bar with any other id leaves all three channels unchanged, and the red label and
     * text are used.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        var textView = findViewById<TextView>(R.id.redValueTextView)
        var colorText = getText(R.string.redText).toString()
        var red = Color.red(currentColor)
        var green = Color.green(currentColor)
        var blue = Color.blue(currentColor)
        when (seekBar?.id) {
            R.id.redSeekBar -> {
                textView = findViewById(R.id.redValueTextView)
                colorText = getText(R.string.redText).toString()
                red = progress
            }
            R.id.greenSeekBar -> {
                textView = findViewById(R.id.greenValueTextView)
                colorText = getText(R.string.greenText).toString()
                green = progress
            }
            R.id.blueSeekBar -> {
                textView = findViewById(R.id.blueValueTextView)
                colorText = getText(R.string.blueText).toString()
                blue = progress
            }
        }
        // Same label format as updateSeekBars: progress 255 gives the colour name followed by "100
        // %".
        colorText = colorText +" "+(progress*100/255) + " %"

        textView.text = colorText


        // Packs the channels back into one int: red 255, green 0 and blue 170 give 0xFF00AA.
        currentColor = red*0x010000 + green*0x000100 + blue*0x000001

        var actualColorButton = findViewById<Button>(R.id.actualColorButton)
        // 0xFF000000 is a Long, so the sum is a Long, and toInt() keeps its low 32 bits as an
        // opaque ARGB int.
        actualColorButton.setBackgroundColor((0xFF000000 + currentColor).toInt())

        setTextColorButton(actualColorButton, currentColor)
        var hex = currentColor.toString(16).padStart(6, '0')
        actualColorButton.text = "0x$hex"
    }


    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Returns the red, green and blue channels, each 0 to 255, in that order.
     */
    private fun colorToRGB(color : Int) : Array<Int> {
        var redPart = Color.red(color)
        var greenPart = Color.green(color)
        var bluePart = Color.blue(color)

        return arrayOf(redPart, greenPart, bluePart)
    }

    private fun updateButtonsColors() {
        var previousColorButton = findViewById<Button>(R.id.previousColorButton)
        var oldColorButton = findViewById<Button>(R.id.oldColorButton)
        var actualColorButton = findViewById<Button>(R.id.actualColorButton)

        // An empty slot is shown as translucent white with no text; the old slot uses alpha 0x77
        // and the previous slot uses 0xAA.
        oldColor?.let {
            oldColorButton.setBackgroundColor((0xFF000000 + it).toInt())
            setTextColorButton(oldColorButton, it)
            oldColorButton.text = ("0x" + it.toString(16).padStart(6, '0'))
        } ?:run {
            oldColorButton.setBackgroundColor(0x77FFFFFF.toInt())
            oldColorButton.text = ""
        }

        previousColor?.let {
            previousColorButton.setBackgroundColor((0xFF000000 +it).toInt())
            setTextColorButton(previousColorButton, it)
            previousColorButton.text = ("0x" + it.toString(16).padStart(6, '0'))
        } ?:run {
            previousColorButton.setBackgroundColor(0xAAFFFFFF.toInt())
            previousColorButton.text = ""
        }

        // The current colour always has a value, so its button is repainted with no empty case.
        // Unlike onProgressChanged, this does not reset its text colour.
        actualColorButton.setBackgroundColor((0xFF000000 + currentColor).toInt())
        var hex = currentColor.toString(16).padStart(6, '0')
        actualColorButton.text = "0x$hex"
    }

    fun setTextColorButton(button: Button, color: Int) {
        // Perceived brightness decides between white and black text; the default 0x0000AA gives a
        // brightness of 170*114/1000 = 19, so its text is white.
        val brightness = (Color.red(color)*299 + Color.green(color)*587 + Color.blue(color)*114) / 1000
        button.setTextColor(if (brightness < 125) Color.WHITE else Color.BLACK)
    }

}
