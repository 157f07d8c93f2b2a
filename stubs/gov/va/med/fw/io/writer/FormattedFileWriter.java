/*
 * Stand-in for the maker's framework class gov.va.med.fw.io.writer.FormattedFileWriter, written from
 * its callers in this project: the output-file bean of a batch process. Callers read the directory
 * its files go to and write the files themselves.
 */
package gov.va.med.fw.io.writer;

public class FormattedFileWriter {

    private String fileLocation;

    /**
     * The directory the output files are written to, ending in a path separator.
     */
    public String getFileLocation() {
        return fileLocation;
    }

    public void setFileLocation(String fileLocation) {
        this.fileLocation = fileLocation;
    }
}
