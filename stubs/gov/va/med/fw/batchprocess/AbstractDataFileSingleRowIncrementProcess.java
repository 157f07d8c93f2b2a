/*
 * Stand-in for the maker's framework class
 * gov.va.med.fw.batchprocess.AbstractDataFileSingleRowIncrementProcess: a process that reads the
 * files of its input folder whose names match its pattern, turns each line into a row bean and
 * hands the rows on one at a time. The row bean's layout is the order of its declared instance
 * fields: the line is split on the field delimiter and each value is set, as text, on the field of
 * the same position; an empty value leaves the field null.
 */
package gov.va.med.fw.batchprocess;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public abstract class AbstractDataFileSingleRowIncrementProcess extends AbstractDataProcess {

    public static final String DEFAULT_FIELD_DELIMITER = "^";

    private String inputFileLocation;

    private String inputFilePattern = ".*";

    private Class dataRecordClass;

    private boolean keepProcessedData;

    protected DataProcessExecutionContext createDataProcessExecutionContext() {
        return new DataFileProcessExecutionContext();
    }

    /**
     * Reads every matching file, in name order, and processes its rows as it goes; nothing is
     * left to process afterwards.
     */
    protected List acquireData(DataProcessExecutionContext context) throws Exception {
        DataFileProcessExecutionContext fileContext = (DataFileProcessExecutionContext) context;
        File[] files = new File(inputFileLocation).listFiles();
        if (files == null) {
            throw new IllegalStateException("Input folder not found: " + inputFileLocation);
        }
        Arrays.sort(files);
        Pattern pattern = Pattern.compile(inputFilePattern);
        for (File file : files) {
            if (!file.isFile() || !pattern.matcher(file.getName()).matches()) {
                continue;
            }
            fileContext.setCurrentFile(file);
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                if (isInterrupted(context)) {
                    return Collections.EMPTY_LIST;
                }
                if (line.trim().length() == 0) {
                    continue;
                }
                fileContext.setCurrentRowRawData(line);
                List row = new ArrayList(1);
                row.add(parseRow(line));
                processDataRecords(fileContext, row);
            }
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Turns one line into a row bean by the bean's field layout.
     */
    protected Object parseRow(String line) throws Exception {
        Object bean = dataRecordClass.getDeclaredConstructor().newInstance();
        String[] values = line.split(Pattern.quote(DEFAULT_FIELD_DELIMITER), -1);
        int i = 0;
        for (Field field : dataRecordClass.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getType() != String.class) {
                continue;
            }
            if (i >= values.length) {
                break;
            }
            String value = values[i++].trim();
            field.setAccessible(true);
            field.set(bean, value.length() == 0 ? null : value);
        }
        return bean;
    }

    /**
     * The rows have been handed on already while the files were read.
     */
    protected void processData(DataProcessExecutionContext context, List acquiredData) throws Exception {
    }

    /**
     * Handles the row beans read from the current file, one at a time. Each process of this kind
     * does its own handling, and adds a row to the processed data when isKeepProcessedData.
     */
    public abstract void processDataRecords(DataFileProcessExecutionContext context, List acquiredData);

    public String getInputFileLocation() {
        return inputFileLocation;
    }

    public void setInputFileLocation(String inputFileLocation) {
        this.inputFileLocation = inputFileLocation;
    }

    public String getInputFilePattern() {
        return inputFilePattern;
    }

    public void setInputFilePattern(String inputFilePattern) {
        this.inputFilePattern = inputFilePattern;
    }

    public Class getDataRecordClass() {
        return dataRecordClass;
    }

    public void setDataRecordClass(Class dataRecordClass) {
        this.dataRecordClass = dataRecordClass;
    }

    public boolean isKeepProcessedData() {
        return keepProcessedData;
    }

    public void setKeepProcessedData(boolean keepProcessedData) {
        this.keepProcessedData = keepProcessedData;
    }
}
