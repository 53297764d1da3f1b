/*
 * Mutable pair of strings, key and value, both starting empty; only the key is readable.
 */
package app.vehicle.model;

public class StringPair {
 private String key = "";
 private String value = "";
 public String getKey(){
  return this.key;
 }

 public void setValue(String value){
  this.value = value;
 }

 public void setKey(String key){
  this.key = key;
 }
}
