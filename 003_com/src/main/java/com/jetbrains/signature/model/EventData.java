package com.jetbrains.signature.model;

// The event that RemoteService dispatches; its members are reached through the reflection helper only.
public class EventData {
}
