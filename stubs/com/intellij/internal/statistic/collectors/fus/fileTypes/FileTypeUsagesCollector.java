// Stand-in for the IDE platform's FileTypeUsagesCollector: the usage collector that counts the file types of a project.
package com.intellij.internal.statistic.collectors.fus.fileTypes;

public class FileTypeUsagesCollector {
}
