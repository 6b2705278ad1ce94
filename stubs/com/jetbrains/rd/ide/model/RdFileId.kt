// Stand-in for the generated rd model's RdFileId: the backend's id of a file.
package com.jetbrains.rd.ide.model

data class RdFileId(val id: Int)
