package com.jetbrains.thinclient.diagnostics;

// Listens to the host's get-logs model; here only its logger category.
public class GetLogsModelListener {
}
