// Stand-in for the rd platform's TextControlModel.crumbsSession accessor: the breadcrumbs session property of a text control.
@file:JvmName("CrumbsSessionKt")

package com.jetbrains.rd.ide.editor

import com.jetbrains.rd.ide.model.CrumbSession
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.util.reactive.IProperty

val TextControlModel.crumbsSession: IProperty<CrumbSession?>?
  get() = breadcrumbsSession
