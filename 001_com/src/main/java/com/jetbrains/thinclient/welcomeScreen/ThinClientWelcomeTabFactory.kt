package com.jetbrains.thinclient.welcomeScreen

import com.intellij.openapi.wm.WelcomeTabFactory

/** The client's welcome screen tab: the only welcome tab factory that the client keeps ([com.jetbrains.thinclient.WelcomeTabFactoryExtensionFilter]) */
class ThinClientWelcomeTabFactory : WelcomeTabFactory
