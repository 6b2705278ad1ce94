package com.jetbrains.thinclient.find

import com.jetbrains.codeWithMe.model.FindInProjectModel

// clears the session field in the model
internal class ThinClientFindInProjectHostCreateClosure1x1(private val model: FindInProjectModel) : () -> Unit {
    override fun invoke() {
        model.session.set(null)
    }
}
