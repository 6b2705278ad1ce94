/*
 * Builds a dialog that shows which local process (PID, executable, and its process tree or full
 * command line) is asking for SSH authentication. It lets the user choose between forwarding to
 * the local agent or using a specified key file, and pick a ProvideAccessType. Components are
 * bound to AuthDialogState through the Kotlin UI DSL, so edits reach the state only when
 * applyChangesToState runs dialogPanel.apply(). One shared AtomicProperty, commandLineVisible,
 * drives both the toggle link's text and the visibility of the command-line area. Every visible
 * text comes from PlatformFrontendSplitBundle, with keys produced by decryptString from a table
 * that the companion object's init unpacks before any instance exists.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.application.EDT
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities
import kotlin.io.path.exists
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses DialogBuilder but keeps the DSL panel in its own field, because the center panel is a
 * wrapper and apply() must be called on the DSL panel itself.
 */
class SshAuthRequestDialog(
  private val coroutineScope: CoroutineScope,
  private val authDialogState: AuthDialogState,
  requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {
  /**
   * Starts false, so the command-line area is hidden at first; only the link flips it, and two
   * afterChange observers follow it.
   */
  private val commandLineVisible = AtomicProperty(false)
  /**
   * Assigned once in init from the second element of the pair that createAuthRequestPanel returns.
   */
  private val dialogPanel: DialogPanel

  init {
    // The first element is the BorderLayout wrapper holding the form and the command-line scroll
    // pane; the second is the bound DSL panel.
    val authRequestPanel = createAuthRequestPanel(authDialogState, requesterProcess)
    dialogPanel = authRequestPanel.second
    setCenterPanel(authRequestPanel.first)

    // Button and title texts are bundle messages whose keys are looked up in the string table via
    // decryptString.
    addCancelAction().setText(PlatformFrontendSplitBundle.message(decryptString(426108570 - 4565, 426108570 - 25255, 69019698363609L.toInt())))
    addOkAction().setText(PlatformFrontendSplitBundle.message(decryptString(426108570 - 4568, 426108570 - 20734, 69019698363609L.toInt())))
    setTitle(PlatformFrontendSplitBundle.message(decryptString(426108570 - 4567, 426108570 - 15718, 69019698363609L.toInt())))
  }

  /**
   * Writes the current component values into authDialogState: forwarding type, specified key path
   * and access type; until this runs, the state keeps its earlier values.
   */
  fun applyChangesToState() {
    dialogPanel.apply()
  }

  private fun createAuthRequestPanel(
    authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
  ): Pair<JPanel, DialogPanel> {
    val dialogPanel = panel {
      row {
        label(PlatformFrontendSplitBundle.message(decryptString(-1354084170 - 35532, -1354084170 - 51203, 155972955640L.toInt())))
      }
      // A nested panel, so the zero-gap spacing below applies only to the two process-detail rows.
      panel {
        // Tighter spacing for the process details rows
        val spacingConfiguration = object : IntelliJSpacingConfiguration() {
          override val verticalComponentGap: Int = 0
        }
        customizeSpacingConfiguration(spacingConfiguration) {
          row {
            comment(PlatformFrontendSplitBundle.message(decryptString(-87161550 - 31179, -87161550 - 24117, 116251966972791L.toInt()))).gap(RightGap.SMALL)
            label(requesterProcess.pid.toString())
          }
          row {
            comment(PlatformFrontendSplitBundle.message(decryptString(117831930 + 61238, -117831930 - 45655, 55739967684671L.toInt()))).gap(RightGap.SMALL)
            label(requesterProcess.executable.toString())
          }
        }
      }

      // Each radio button carries a ForwardingType value; the bind call after the group maps the
      // selected one onto connectionParams.forwardingType.
      buttonsGroup("") {
        row {
          radioButton(PlatformFrontendSplitBundle.message(decryptString(-508813740 - 3489, 508813740 - 23782, 134944086276281L.toInt())), ForwardingType.LocalAgent).gap(
            RightGap.SMALL)
          icon(AllIcons.General.ContextHelp).applyToComponent {
            toolTipText = PlatformFrontendSplitBundle.message(decryptString(-127400040 - 61564, -127400040 - 51714, 53571254533911L.toInt()))
          }
        }
        row {
          // Kept in a variable so the text field's change listener can select it and its validator
          // can check whether it is selected.
          val keyPathRadioButton = radioButton(PlatformFrontendSplitBundle.message(decryptString(-1523426610 + 42557, 1523426610 - 61364, 44093657622799L.toInt())),
                                               ForwardingType.SpecifiedKey).gap(RightGap.SMALL)

          val textField = textFieldWithBrowseButton(
            PlatformFrontendSplitBundle.message(decryptString(-1523426610 + 42558, 1523426610 - 63756, 44093657622799L.toInt())),
          )
            .align(AlignX.FILL)
            .onChanged {
              // Editing the key path implies choosing the specified key option
              keyPathRadioButton.selected(true)
            }
            .validationOnApply {
              // The path is checked only when the specified-key option is chosen; with the local
              // agent option, any field content passes.
              if (keyPathRadioButton.component.isSelected) {
                validateKeyPathInput(it.text, authDialogState.connectionParams.autodetectedKeyPath)
              }
              else {
                null
              }
            }
            .bindText(authDialogState.connectionParams::specifiedKeyPath)

          // Reads the autodetected key path on the IO dispatcher and switches to the EDT before
          // touching Swing, where it sets the field's placeholder text rather than its value.
          coroutineScope.launch(Dispatchers.IO) {
            // With no autodetected path the coroutine ends and the field shows no placeholder.
            val autodetectedKeyPath = authDialogState.connectionParams.autodetectedKeyPath ?: return@launch
            withContext(Dispatchers.EDT) {
              (textField.component.textField as? JBTextField)?.emptyText?.text = autodetectedKeyPath
            }
          }
        }
      }.bind(authDialogState.connectionParams::forwardingType.toMutableProperty(), ForwardingType::class.java)

      // The combo lists every ProvideAccessType entry in declaration order; toNullableProperty is
      // needed because bindItem works with a nullable property.
      row(PlatformFrontendSplitBundle.message(decryptString(-1116323190 - 20666, -1116323190 - 26282, 67659736177133L.toInt()))) {
        comboBox(ProvideAccessType.entries)
          .align(AlignX.FILL)
          .bindItem(authDialogState::provideAccessType.toNullableProperty())
      }.topGap(TopGap.SMALL)

      row {
        // The click handler only flips the property; the afterChange registered here re-reads
        // linkText so the link shows the message for the new state.
        link(linkText) {
          commandLineVisible.set(!commandLineVisible.get())
        }.applyToComponent {
          commandLineVisible.afterChange {
            text = linkText
          }
        }
      }
    }

    val contentPanel = JPanel(BorderLayout())
    // The constraint string passed with the DSL panel comes from the same decoded string table.
    contentPanel.add(dialogPanel, decryptString(-901630530 + 8458, 901630530 - 2184, 78444184338129L.toInt()))

    // When processTree is null, the area shows fullCommandLine instead, with word wrapping on and
    // horizontal scrolling off; a process tree keeps its own line breaks and may scroll sideways.
    val noProcessTree = requesterProcess.processTree == null
    val commandLineTextArea = JTextArea(requesterProcess.processTree ?: requesterProcess.fullCommandLine)
    commandLineTextArea.lineWrap = noProcessTree
    commandLineTextArea.wrapStyleWord = noProcessTree
    // Five rows fix the area's preferred height, which feeds the window height computed in the
    // listener below.
    commandLineTextArea.rows = 5
    commandLineTextArea.isEditable = false
    val commandLineScrollPane = ScrollPaneFactory.createScrollPane(commandLineTextArea, true)
    // Reads the initial false value, so the pane starts hidden even though it is added to the
    // layout.
    commandLineScrollPane.isVisible = commandLineVisible.get()

    // If the pane has no window yet, or its window is not showing, the change is ignored here and
    // the pane's visibility is left as it was.
    commandLineVisible.afterChange { visible ->
      val window = SwingUtilities.windowForComponent(commandLineScrollPane) ?: return@afterChange
      if (!window.isShowing) return@afterChange
      commandLineScrollPane.isVisible = visible
      commandLineScrollPane.revalidate()
      window.revalidate()
      // Keeps the current width and snaps the height to the preferred height, so the window grows
      // when the area appears and shrinks when it hides.
      window.setSize(window.width, window.preferredSize.height)
    }

    commandLineScrollPane.setHorizontalScrollBarPolicy(
      if (noProcessTree) ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER else ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED)
    commandLineScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED)
    contentPanel.add(commandLineScrollPane, decryptString(-901630530 + 8456, 901630530 + 4968, 78444184338129L.toInt()))
    // A width of 450 with -1 for height sets only a minimum width.
    contentPanel.minimumSize = Dimension(450, -1)

    // The wrapper goes to setCenterPanel and the DSL panel to the dialogPanel field.
    return contentPanel to dialogPanel
  }

  /**
   * Returns null when the input is acceptable, otherwise a ValidationInfo with a bundle message.
   */
  private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
    // An empty field falls back to the auto-detected key when it exists
    if (text.isEmpty() && autoDetectedKeyPath != null && Path.of(autoDetectedKeyPath).exists()) {
      return null
    }

    // exists() accepts any existing entry, whether a file or a directory.
    if (Path.of(text).exists()) {
      return null
    }

    return ValidationInfo(PlatformFrontendSplitBundle.message(decryptString(1539810360 + 11031, 1539810360 + 11669, 114085676476251L.toInt())))
  }

  /**
   * A getter rather than a stored value, so each read reflects the current commandLineVisible and
   * picks one of two bundle messages.
   */
  private val linkText
    get() = when {
      commandLineVisible.get() -> PlatformFrontendSplitBundle.message(decryptString(1752668040 - 50509, 1752668040 - 53275, 21232565713466L.toInt()))
      else -> PlatformFrontendSplitBundle.message(decryptString(1752668040 - 50510, -1752668040 + 61732, 21232565713466L.toInt()))
    }

  companion object {
    /**
     * Filled once by the companion init; entries stay masked until decryptString decodes them.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Same size as the table; a slot stays null until its first decode and then caches the result.
     */
    private val decryptedStrings: Array<String?>

    init {
      // Unpacks the string table: each block holds length-prefixed segments masked with a per-block key
      val strings = arrayOfNulls<String>(35)
      // Index of the next free table slot, shared across both blocks so their segments fill the
      // array in sequence.
      var count = 0
      for ((packed, firstLength, blockKey) in listOf(Triple("\u001dnx\u0010\u00191\u00d2\u00c4\u001f\u00ef-\u00ea\u00ab\u00c4\u0001\u001d\u0001\u001d\u001c\u00c5\u00d1\u00f0z\u00dc\u005c*3YL\u00d6\u0002\u00eb\u00f2\u00de+\u00d5\u0088\u00fe\u0015\u007f\u008b\u00a1\u00e0\u00a8T\u001e\u00b2\u001d\u0008\u00c7I\u00b8\u00eb\u0004\u00cc8\u0085-M.\u0098w\u00b0\u009b\u0018\u009eG\u00d7H\u00d3G\u00ebq<\u0082\u0081\u00cd\u001dRQ\u0002j\u0082\u005e\u00e1s D\u00f9\u0003\u000e\u00d2b/B\u0008\u000c\u0005!\u0089j\u00a0\u00c1P;\u00aa\u00f3\u0005L\u0012A\u00c7\u00ba\u0001\u001d\u0006\u0080\u0025hj\u000dH\u0001\u001d\u0001\u001d\u0025=6\u00ef\u0086?\u00c3V\u00c0\u00d62\u0027\u00cd\u00d5\u000b\u0019\u0014-o\u00e1\u00e9\u009c\u0014\u00dd\u0013(*\u00f7*\u00cd\u0009S\u00fe0\u00d6Q=]\u0001\u001d\u001e[\u001e\u0023\u0083\u00a6ce\u00d4\u00b0\u00b0\u00eb\u009dL\u0001*UKG-\u00ec\u0005\u00b4\u00ee\u0007M\u00a8 0\u0027T\u0001\u001d\u001bCu \u00ee\u00c6\u00ceia1\u0006\u00dbKJ\u00db\u00ea\u000eS,.\u0081e\u0019\u00e2\u00b2\u00d4\u0012\u000d\u0022e\u00c2\u00e4\u0018\u005e\u0010z\u00baS\u007d\u0097\u0024\u00c36\u00db\u00b3u\u009b\u00eaw\u00fd\u00c7\u00f1i\u00a3xU\u0093\u001d\u00c1\u0024\u00d3c\u00bc", 14, 10), Triple("\u0023PF.\u0027\u000f\u00ec\u00fa0\u00d0[\u0001\u0023\u0001\u0023(\u00dc\u00f6*g\u007e\u0006\u0087\u0081\u0015\u00e3\u00a6\u000e\u001c\u008a\u00d9\u00dd\u00cc\u00af\u0024\u0008\u00dd\u00d1\u000cR\u00ec\u00f1k\u00ac\u00fc\u00c7\u00db\u00felNA\u00b6\u008b\u009c\u00f2\u0015\u0023S?\u00db\u005e\u0040!\u0040e\u00ed\u007f\u00b9\u009d\u00ff\u00f8\u00a5\u0093Cf\u00d51\u00e3\u00f6\u00cb\u00b6\u0014mt?\u001f\u00b5\u00a7\u00b0\u00e3\u0087\u00b0\u0001\u0023\u0001\u0023\u0001\u0023\u0001\u0023\u0001\u0023\u0025Y\u0027\u009a]hAEiM\u00fe\u00ad\u00ad\u007d\u00fe\u00f5SI\u007e\u00942\u00cb\u0096\u00ce\u00ba\u00ab\u00f3y\u0012\u007d\u001aF\u0006\u00d7S\u0008\u0016O\u00222=\u00f7\u001e\u00c5)\u00f0d\u00fb_\u007b\u0099\u00a7x\u00ae\u0083\u0022d\u00f9qf\u00fe\u007b\u00b7\u000dJ\u00b52\u00b5\u0090A:\u0099L\u0001\u0023)\u007e\u00f3\u007e\u00c7\u00f4\u0012\u00d6\u0003?\u00b3\u00e3\u0004\u00b4\u00cb\u00cc\u00f5n\u00aap\u00a8W\u00c5]\u00d0\u00c2\u00a7-\u00a4\u0091\u000fr\u0009\u009e\u00f4\u000cE=\u00e8\u00af\u00ad\u00a0)r\u00dc\u00ff\u0022\u00c4\u00ae\u00d0\u0094\u00ffA\u00fbZ\u00b7\u0000\u00ac\u008cb\u0085\u00f1Mgy[G\u0019T\u0025\u00e9\u00fa\u00f6\u001f63\u0013\u00b9\u00b9\u008bwy\u005ez\u0001\u0023\u0001\u0023\u001e\u00c0f\u00a9u\u000eD\u0089\u00c9\u00d4\u00ea\u009e/\u001b\u00ae9Y\u00d0?\u00a7\u001a\u00ad\u0093\u0002\u001a \u00f4\u005e\u0085E;", 11, 52))) {
        var offset = 0
        // The first segment's length comes from the triple; each later length is the char just
        // before that segment.
        var segmentLength = firstLength
        while (true) {
          val chars = packed.substring(offset, offset + segmentLength).toCharArray()
          for (i in chars.indices) {
            // The mask cycles with period 7 by position within the segment, so a char at position
            // 8 uses 8 % 7 = 1, giving mask 98, which is then XORed with blockKey.
            val mask = when (i % 7) {
              0 -> 73
              1 -> 98
              2 -> 95
              3 -> 116
              4 -> 102
              5 -> 72
              else -> 15
            }
            chars[i] = (chars[i].code xor (blockKey xor mask)).toChar()
          }
          strings[count++] = String(chars).intern()
          offset += segmentLength
          // A block ends when the offset reaches exactly its length; otherwise the next char is
          // read as a length and skipped.
          if (offset >= packed.length) break
          segmentLength = packed[offset].code
          offset++
        }
      }
      encryptedStrings = strings
      // Starts empty; entries are filled lazily by decryptString.
      decryptedStrings = arrayOfNulls(35)
    }

    // Decodes an entry of the string table on first use and caches it
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is the low 16 bits of index XOR key XOR a constant; it must fall within the 35
      // filled entries, or the array access or the !! fails.
      val slot = (index xor key xor 0xffffa81f.toInt()) and 0xffff
      // A cached entry is returned without decoding again, so each slot is decoded at most once.
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The low byte of the entry's first char selects a shift from the table; a low byte of 255
      // falls through to the else branch.
      val shift = when (chars[0].code and 0xff) {
        0 -> 23; 1 -> 165; 2 -> 142; 3 -> 231; 4 -> 202; 5 -> 29; 6 -> 136; 7 -> 230
        8 -> 191; 9 -> 60; 10 -> 67; 11 -> 156; 12 -> 57; 13 -> 84; 14 -> 168; 15 -> 42
        16 -> 192; 17 -> 139; 18 -> 65; 19 -> 163; 20 -> 45; 21 -> 121; 22 -> 234; 23 -> 97
        24 -> 224; 25 -> 71; 26 -> 210; 27 -> 196; 28 -> 17; 29 -> 214; 30 -> 195; 31 -> 125
        32 -> 1; 33 -> 229; 34 -> 14; 35 -> 106; 36 -> 26; 37 -> 19; 38 -> 59; 39 -> 37
        40 -> 28; 41 -> 253; 42 -> 93; 43 -> 5; 44 -> 25; 45 -> 152; 46 -> 34; 47 -> 186
        48 -> 242; 49 -> 109; 50 -> 167; 51 -> 219; 52 -> 200; 53 -> 206; 54 -> 122; 55 -> 222
        56 -> 15; 57 -> 10; 58 -> 220; 59 -> 198; 60 -> 100; 61 -> 6; 62 -> 35; 63 -> 46
        64 -> 62; 65 -> 24; 66 -> 232; 67 -> 197; 68 -> 233; 69 -> 87; 70 -> 250; 71 -> 43
        72 -> 171; 73 -> 49; 74 -> 86; 75 -> 13; 76 -> 244; 77 -> 181; 78 -> 11; 79 -> 237
        80 -> 78; 81 -> 254; 82 -> 74; 83 -> 105; 84 -> 32; 85 -> 140; 86 -> 116; 87 -> 47
        88 -> 215; 89 -> 248; 90 -> 190; 91 -> 145; 92 -> 50; 93 -> 94; 94 -> 141; 95 -> 128
        96 -> 134; 97 -> 245; 98 -> 246; 99 -> 131; 100 -> 138; 101 -> 143; 102 -> 187; 103 -> 126
        104 -> 189; 105 -> 104; 106 -> 73; 107 -> 115; 108 -> 170; 109 -> 147; 110 -> 36; 111 -> 172
        112 -> 238; 113 -> 169; 114 -> 188; 115 -> 123; 116 -> 114; 117 -> 124; 118 -> 41; 119 -> 75
        120 -> 218; 121 -> 108; 122 -> 9; 123 -> 52; 124 -> 83; 125 -> 54; 126 -> 137; 127 -> 225
        128 -> 155; 129 -> 8; 130 -> 227; 131 -> 22; 132 -> 55; 133 -> 151; 134 -> 53; 135 -> 177
        136 -> 182; 137 -> 240; 138 -> 158; 139 -> 82; 140 -> 96; 141 -> 127; 142 -> 85; 143 -> 39
        144 -> 68; 145 -> 91; 146 -> 211; 147 -> 241; 148 -> 120; 149 -> 70; 150 -> 209; 151 -> 90
        152 -> 179; 153 -> 102; 154 -> 247; 155 -> 89; 156 -> 61; 157 -> 174; 158 -> 135; 159 -> 184
        160 -> 66; 161 -> 175; 162 -> 132; 163 -> 161; 164 -> 157; 165 -> 217; 166 -> 58; 167 -> 107
        168 -> 3; 169 -> 103; 170 -> 79; 171 -> 38; 172 -> 235; 173 -> 30; 174 -> 69; 175 -> 194
        176 -> 48; 177 -> 193; 178 -> 243; 179 -> 129; 180 -> 56; 181 -> 112; 182 -> 81; 183 -> 111
        184 -> 159; 185 -> 99; 186 -> 205; 187 -> 223; 188 -> 101; 189 -> 63; 190 -> 212; 191 -> 176
        192 -> 221; 193 -> 153; 194 -> 88; 195 -> 251; 196 -> 226; 197 -> 150; 198 -> 166; 199 -> 12
        200 -> 148; 201 -> 27; 202 -> 173; 203 -> 204; 204 -> 4; 205 -> 118; 206 -> 40; 207 -> 162
        208 -> 207; 209 -> 213; 210 -> 144; 211 -> 178; 212 -> 236; 213 -> 113; 214 -> 44; 215 -> 72
        216 -> 154; 217 -> 64; 218 -> 21; 219 -> 216; 220 -> 249; 221 -> 208; 222 -> 18; 223 -> 110
        224 -> 180; 225 -> 51; 226 -> 76; 227 -> 77; 228 -> 185; 229 -> 16; 230 -> 146; 231 -> 7
        232 -> 203; 233 -> 119; 234 -> 228; 235 -> 33; 236 -> 95; 237 -> 201; 238 -> 183; 239 -> 160
        240 -> 252; 241 -> 130; 242 -> 255; 243 -> 92; 244 -> 149; 245 -> 164; 246 -> 20; 247 -> 199
        248 -> 80; 249 -> 117; 250 -> 2; 251 -> 31; 252 -> 239; 253 -> 0; 254 -> 98
        else -> 133
      }
      // The low byte and second byte of seed XOR key each have the shift subtracted and wrap into
      // 0..255; for example, a byte of 10 with a shift of 23 gives -13, which becomes 243.
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate running keys; after each char, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded char, so a key of 0x01 becomes 0x20
      // before that XOR.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // The interned result is cached in decryptedStrings under the same slot.
      val result = String(chars).intern()
      decryptedStrings[slot] = result
      return result
    }
  }
}
