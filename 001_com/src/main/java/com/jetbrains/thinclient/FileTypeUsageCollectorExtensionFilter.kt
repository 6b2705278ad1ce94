/*
 * Extension filter that instantiates each usage collector bean and keeps it only if its
 * implementation class names FileTypeUsagesCollector.
 */
package com.jetbrains.thinclient

import com.intellij.internal.statistic.collectors.fus.fileTypes.FileTypeUsagesCollector
import com.intellij.internal.statistic.service.fus.collectors.UsageCollectorBean
import com.intellij.openapi.extensions.impl.ExtensionComponentAdapter
import com.intellij.util.application

/** Accepts only the usage collector bean implemented by [FileTypeUsagesCollector] */
internal object FileTypeUsageCollectorExtensionFilter : (String?, ExtensionComponentAdapter) -> Boolean {

  override fun invoke(className: String?, adapter: ExtensionComponentAdapter): Boolean {
    // The className argument is ignored because the decision rests on the bean's
    // implementationClass attribute, which needs an instance created against the application.
    val bean = adapter.createInstance<UsageCollectorBean>(application)
    val beanClass = bean?.implementationClass
    // A null bean or a null implementationClass compares unequal, so such extensions are rejected.
    return beanClass == FileTypeUsagesCollector::class.qualifiedName
  }
}
