/*
 * Checks whether a Search Everywhere contributor factory that is not a MyFactory is available in
 * the project and yields a contributor with the same search provider id as the given factory.
 */
package com.jetbrains.thinclient.goto_

import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributorFactory
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.jetbrains.thinclient.goto_.ThinClientSearchEverywhereContributorsSessionListener.MyFactory

// True for an available foreign factory whose contributor uses the same search provider id as this factory
internal class ThinClientSearchEverywhereContributorsSessionListenerMyFactoryIsAvailableNotMyFactoryWithSameIdClosure(private val project: Project, private val myFactory: MyFactory) : (SearchEverywhereContributorFactory<*>) -> Boolean {
    override fun invoke(factory: SearchEverywhereContributorFactory<*>): Boolean {
        // Every MyFactory instance is rejected, whatever its id.
        if (factory is MyFactory) return false
        if (!factory.isAvailable(project)) return false
        // A contributor has to be created just to read its id.
        val contributor = factory.createContributor(ThinClientSearchEverywhereContributorsSessionListener.createActionEvent(project))
        val result = contributor.searchProviderId == myFactory.id
        // The probe contributor is disposed before returning so it does not outlive the check.
        Disposer.dispose(contributor)
        return result
    }
}
