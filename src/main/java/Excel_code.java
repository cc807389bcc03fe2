import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Excel_code 
{
	/**
	 * Holds the .xlsx workbook from the most recent read, and wb1 holds the .xls one.
	 */
	XSSFWorkbook wb;
	HSSFWorkbook wb1;
	// This method facilitate to read a excel file
	public Map<String,String> Read_Excel(String File_name,String Sheet_name) throws InvalidFormatException, IOException 
	{
		//Determines the file extension type
		int sub_string_index = File_name.lastIndexOf(".");
		// A name without a dot gives index -1, which makes substring throw
		// StringIndexOutOfBoundsException.
		String sub_string_value = File_name.substring(sub_string_index);
		// The extension is lower-cased, so ".XLS" also runs the .xls
		// branch.
		sub_string_value = sub_string_value.toLowerCase();
		Map<String,String> map = new HashMap<String,String>();
		if(sub_string_value.equals(".xls"))
		{
		Get_HSSF(File_name, Sheet_name);
		map = Get_data_into_hashmap(wb1, Sheet_name);
		}
		if(sub_string_value.equals(".xlsx"))
		{
		Get_XSSF(File_name, Sheet_name);
		map = Get_data_into_hashmap(wb, Sheet_name);
		// Releases the file without writing it back, as close() would
		wb.getPackage().revert();
		}
		
		return map;
	}
		//This method converts the file content into Hashmap, reads key pair value from 2 columns and puts into Hashmap
	public Map<String,String>  Get_data_into_hashmap(Workbook wb,String sheet)
	{
		Map<String, String> map = new HashMap<String, String>();
		// getLastRowNum is zero-based, so the loop runs through it inclusively. A sheet of 10 rows
		// returns 9.
		int last_row = wb.getSheet(sheet).getLastRowNum();
		DataFormatter cell_formatter = new DataFormatter();
		cell_formatter.setUseCachedValuesForFormulaCells(true);
	  for(int row=0;row<=last_row;row++)
	  {
		 if(wb.getSheet(sheet).getRow(row) == null)
		 {
			 continue;
		 }
		 // Cells in columns 0 and 1 are read as the sheet shows them, a missing one as "". A
		 // duplicate key keeps the value from the later row.
		 map.put(cell_formatter.formatCellValue(wb.getSheet(sheet).getRow(row).getCell(0)),cell_formatter.formatCellValue(wb.getSheet(sheet).getRow(row).getCell(1)));	
	  }
	  return map;
	}
	void Print_data_from_hashmap(Map map)
	{
		Set Key_set_of_hashmap = map.keySet();
		Iterator Map_iterator = Key_set_of_hashmap.iterator();
		// This loop prints key and vlaue in HashMap
		while(Map_iterator.hasNext())
		{
			// Keys come out in HashMap order, not sheet row order.
			String Key = Map_iterator.next().toString();
			String Value=(String) map.get(Key);
			System.out.println(Key+":"+Value);
			
		}
	}
	// it stars in process branches if file extension is .xlsx
	public void Get_XSSF(String File_name,String Sheet_name) throws IOException, InvalidFormatException 
	{
		File file = new File(File_name);
		wb = new XSSFWorkbook(file);
		XSSFSheet sheet = wb.getSheet(Sheet_name);
		System.out.println("Number of rows:"+(sheet.getLastRowNum()+1));
			
		
	}
	
	// it stars in if process branches if file extension is .xls
	public void Get_HSSF(String File_name,String Sheet_name) throws IOException 
	{
		File file = new File(File_name);
		FileInputStream f = new FileInputStream(file);
		wb1 = new HSSFWorkbook(f);
		HSSFSheet sheet = wb1.getSheet(Sheet_name);
		System.out.println("Number of rows:"+(sheet.getLastRowNum()+1));
		
	
	}
	void Write_Excel(String File_name) throws IOException
	{
		
		File f=new File(File_name);
		FileInputStream file=new FileInputStream(f);
		HSSFWorkbook wb=new HSSFWorkbook(file);
		FileOutputStream out=new FileOutputStream(f);
		wb.write(out);
		out.close();
		
	}
}
