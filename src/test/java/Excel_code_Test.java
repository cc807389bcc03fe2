/*
 * JUnit tests for the spreadsheet code: each test builds a workbook with Write_workbook in a
 * per-test temporary folder, then calls Resource_initailizer.main, Read_Excel or Write_Excel and
 * checks printed lines, the returned map or the file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Excel_code_Test
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Writes each key and value pair as a row of string cells into a new sheet of wb
	File Write_workbook(Workbook wb, String File_name, String Sheet_name, String... cells) throws Exception
	{
		Sheet sheet = wb.createSheet(Sheet_name);
		// Halving the varargs count gives the row count, so six cells make three rows and an odd
		// last cell is dropped.
		for(int row=0;row<cells.length/2;row++)
		{
			Row r = sheet.createRow(row);
			r.createCell(0).setCellValue(cells[2*row]);
			r.createCell(1).setCellValue(cells[2*row+1]);
		}
		// The TemporaryFolder rule deletes this file after each test.
		File file = new File(folder.getRoot(), File_name);
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		return file;
	}

	@Test
	public void Main_prints_row_count_and_pairs_of_the_sheet_named_by_its_argument() throws Exception
	{
		// The key name appears twice, and the expected output keeps only the later value new,
		// while the printed row count is still 3.
		File file = Write_workbook(new XSSFWorkbook(), "Main_sheet.xlsx", "Sheet1", "name", "old", "lang", "en", "name", "new");
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped for a buffer and restored in finally, so a failing main
		// cannot leave later tests writing into it.
		System.setOut(new PrintStream(printed, true));
		try
		{
			Resource_initailizer.main(new String[] {file.getPath()});
		}
		finally
		{
			System.setOut(console);
		}
		// Splitting on \R accepts any line break style.
		List<String> lines = Arrays.asList(printed.toString().split("\\R"));
		assertEquals("Number of rows:3", lines.get(0));
		// Comparing as sets leaves the order of printed pairs unchecked.
		assertEquals(new HashSet<String>(Arrays.asList("name:new", "lang:en")), new HashSet<String>(lines.subList(1, lines.size())));
	}

	@Test
	public void Read_Excel_reads_the_named_sheet_of_an_upper_case_xls_as_it_shows() throws Exception
	{
		HSSFWorkbook wb = new HSSFWorkbook();
		File file = Write_workbook(wb, "Resources.XLS", "Data", "a", "1", "b", "2");
		// Row 2 is left absent, row 3 holds the number 30 expected back as "30", and row 4 has no
		// value cell, expected as "".
		Row r = wb.getSheet("Data").createRow(3);
		r.createCell(0).setCellValue("timeout");
		r.createCell(1).setCellValue(30);
		wb.getSheet("Data").createRow(4).createCell(0).setCellValue("blank");
		wb.write(file);
		assertEquals(Map.of("a", "1", "b", "2", "timeout", "30", "blank", ""), new Excel_code().Read_Excel(file.getPath(), "Data"));
	}

	@Test
	public void Read_Excel_of_another_extension_gives_an_empty_map() throws Exception
	{
		assertTrue(new Excel_code().Read_Excel(new File(folder.getRoot(), "Resources.csv").getPath(), "Sheet1").isEmpty());
	}

	@Test
	public void Write_Excel_writes_the_xls_back_to_its_file() throws Exception
	{
		File file = Write_workbook(new HSSFWorkbook(), "Resources.xls", "Sheet1", "a", "1", "b", "2");
		// The old timestamp lets the test detect that Write_Excel rewrote the file.
		file.setLastModified(1000000000000L);
		new Excel_code().Write_Excel(file.getPath());
		assertTrue(file.lastModified() != 1000000000000L);
		assertEquals(Map.of("a", "1", "b", "2"), new Excel_code().Read_Excel(file.getPath(), "Sheet1"));
	}
}
