package com.jetbrains.thinclient.vcs

import com.intellij.diff.tools.util.FoldingModelSupport
import com.intellij.diff.util.Range
import com.intellij.openapi.editor.CaretModel
import com.jetbrains.rd.ide.model.DiffFoldingDescriptionRequest
import com.jetbrains.rd.ide.model.VcsModel
import kotlinx.coroutines.runBlocking

/** The client's side-by-side diff of a backend diff: caret moves save the viewer's state; folded blocks are described by the backend. */
class FrontendTwoSideDiffViewer(val vcsModel: VcsModel, val diffId: String, ranges: List<Range>) {
  val caretModel1: CaretModel = CaretModel()
  val caretModel2: CaretModel = CaretModel()
  val foldingModel: MyFoldingModel = MyFoldingModel(ranges)

  /** The state kept for reopening the diff: both carets and the changed blocks. */
  @Volatile
  var savedState: State? = null
    private set

  init {
    val caretListener = FrontendTwoSideDiffViewerCaretListenerClosure(this)
    caretModel1.addCaretListener(caretListener)
    caretModel2.addCaretListener(caretListener)
  }

  fun saveState() {
    savedState = State(caretModel1.offset, caretModel2.offset, foldingModel.createState())
  }

  class State(val caret1: Int, val caret2: Int, val ranges: List<IntArray>)

  inner class MyFoldingModel(private val ranges: List<Range>) : FoldingModelSupport() {
    private val foldingBuilder: MyfFoldingBuilder = MyfFoldingBuilder()

    /** Each changed block as its four line numbers. */
    fun createState(): List<IntArray> = ranges.map(FrontendTwoSideDiffViewerMyFoldingModelCreateStateItClosure)

    override fun getDescription(side: Int, startLine: Int, endLine: Int): FoldedRangeDescription? = foldingBuilder.getDescription(side, startLine, endLine)

    inner class MyfFoldingBuilder {
      /** The backend's description of the folded lines [startLine, endLine) of a side, or null. */
      fun getDescription(side: Int, startLine: Int, endLine: Int): FoldedRangeDescription? = runBlocking {
        FrontendTwoSideDiffViewerMyFoldingModelMyfFoldingBuilderGetDescriptionClosure(this@FrontendTwoSideDiffViewer,
          DiffFoldingDescriptionRequest(diffId, side, startLine, endLine)).invoke(this)
      }
    }
  }
}
