/*
 * Stand-in for the maker's framework class
 * gov.va.med.fw.batchprocess.DataFileProcessExecutionContext: the run state of a process that
 * reads an input file row by row.
 */
package gov.va.med.fw.batchprocess;

import java.io.File;

public class DataFileProcessExecutionContext extends DataProcessExecutionContext {

    private File currentFile;

    private String currentRowRawData;

    public File getCurrentFile() {
        return currentFile;
    }

    public void setCurrentFile(File currentFile) {
        this.currentFile = currentFile;
    }

    public String getCurrentRowRawData() {
        return currentRowRawData;
    }

    public void setCurrentRowRawData(String currentRowRawData) {
        this.currentRowRawData = currentRowRawData;
    }
}
