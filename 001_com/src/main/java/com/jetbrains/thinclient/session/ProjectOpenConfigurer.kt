/*
 * Fills an OpenProjectTaskBuilder for opening a thin-client project: it sets the name and flags,
 * then attaches two hook actions, one run before project init and one before opening. Apart from
 * the services used for the project name, the constructor values are captured only to be handed to
 * those hooks.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.impl.OpenProjectTaskBuilder
import com.jetbrains.rd.ide.model.RdCodeWithMeProject
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.welcomeScreen.ThinClientWelcomeManager

import java.nio.file.Path

internal class ProjectOpenConfigurer(
    private val appServices: AppServices,
    private val project: RdCodeWithMeProject,
    private val solution: Solution,
    private val projectPath: Path,
    private val lifetime: Lifetime,
    private val index: Int,
    private val definition: LifetimeDefinition,
) : Function1<OpenProjectTaskBuilder, Unit> {

    fun configure(builder: OpenProjectTaskBuilder) {
        builder.projectName = appServices.getProjectName(project)
        // The project is treated as new and is not built from the default project template.
        builder.isNewProject = true
        builder.useDefaultProjectAsTemplate = false
        builder.showWelcomeScreen = ThinClientWelcomeManager.shouldShowWelcomeFrame
        builder.beforeInit = ProjectInitAction(this.solution, this.appServices, this.projectPath, this.project, this.lifetime, this.index)
        builder.beforeOpen = ProjectOpenAction(this.appServices, this.definition)
    }

    /**
     * Implementing Function1 lets an instance stand in for a builder lambda, and invoke only
     * delegates to configure.
     */
    override fun invoke(builder: OpenProjectTaskBuilder) {
        configure(builder)
    }
}
