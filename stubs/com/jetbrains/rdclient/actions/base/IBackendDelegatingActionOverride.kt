// Stand-in for the rd client's IBackendDelegatingActionOverride: a frontend action that stands for a backend action.
package com.jetbrains.rdclient.actions.base

interface IBackendDelegatingActionOverride {
  val frontendActionId: String
}
